/*
 * Declares the Koin dependency graph in three modules that appModules returns together. dataModule
 * builds one Room database and hands its DAOs to repositories, appModule supplies analytics,
 * review, tracking and ads, and viewModelModule creates view models whose date or meal id arrive
 * as parameters when requested. Each get() is resolved by the type the constructor expects.
 */
package di

import androidx.room.Room
import app.canteen.convert.CanteenRepository
import app.canteen.convert.TypeConverters
import app.canteen2.CanteenViewModel
import app.meal.list.MealListViewModel
import app.data.AdSource
import app.data.CanteenPreferences
import app.data.CanteenRepositoryImpl
import app.data.LanguageRepository
import app.data.NativeAdSource
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlero.mensaplus.data.room.MpDatabase
import com.ixlero.mensaplus.ui.mealdetail.MealDetailViewModel
import data.meal.CanteenStore
import data.meal.FavoriteViewModel
import data.meal.MealRepository
import data.meal.MealRepositoryImpl
import data.remote.MealDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import preferences.PreferenceStore
import repository.FavoritesRepository
import tracking.Tracker
import java.time.LocalDate

/** Database, DAOs, preferences, repositories and the menu service. */
val dataModule = module {
    // One database per Koin container; addTypeConverter hands Room this converter instance instead
    // of letting Room create one.
    single {
        Room.databaseBuilder(androidContext(), MpDatabase::class.java, "mensaplus.db")
            .addTypeConverter(TypeConverters())
            .build()
    }
    // Each DAO is taken from the single database instance above.
    single { get<MpDatabase>().canteenDao() }
    single { get<MpDatabase>().menuDao() }
    single { get<MpDatabase>().balanceDao() }
    single { CanteenPreferences(androidContext()) }
    single { LanguageRepository(androidContext()) }
    single { CanteenRepository(get()) }
    // Registered under the app.data interface, so a get() for that interface yields this
    // implementation.
    single<app.data.CanteenRepository> { CanteenRepositoryImpl(get(), get()) }
    single { CanteenStore(get()) }
    // bind also registers this same instance under the second CanteenRepository type, so both
    // lookups give one object.
    single { FavoritesRepository(get()) } bind com.ixlero.mensaplus.data.meal.CanteenRepository::class
    single { PreferenceStore(get()) }
    single { MealDataSource(androidContext(), get()) }
    // Requested by interface; FavoriteViewModel below receives this single instance through get().
    single<MealRepository> { MealRepositoryImpl(get(), get(), get()) }
}

/** Analytics, review, tracking and ads. */
val appModule = module {
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single { ReviewManagerFactory.create(androidContext()) }
    single { Tracker(get()) }
    single<AdSource> { NativeAdSource(androidContext()) }
}

val viewModelModule = module {
    viewModel { CanteenViewModel(get(), get()) }
    // The date is supplied by the caller as a parameter, as with parametersOf(date); the four
    // get() calls fill the other constructor arguments.
    viewModel { (date: LocalDate) -> MealListViewModel(get(), get(), get(), get(), date) }
    // Likewise the meal id comes from the caller, and each view model owner keeps its own
    // instance.
    viewModel { (mealId: String) -> MealDetailViewModel(get(), get(), mealId) }
    viewModel { FavoriteViewModel(get()) }
}

fun appModules(): List<Module> = listOf(dataModule, appModule, viewModelModule)
