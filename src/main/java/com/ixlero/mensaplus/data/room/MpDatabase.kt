/*
 * Room database over four tables (canteens, meals, favourite meals and card records), with one
 * type-converter class applied to all of them. Room generates the subclass that implements the
 * three DAO accessors below.
 */
package com.ixlero.mensaplus.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.canteen3.CanteenRepository
import app.canteen3.MenuRepository
import canteen.CardRecord
import canteen.FavoriteMeal
import canteen.Meal
import com.ixlero.mensaplus.data.room.entity.Canteen
import data.meal.BalanceRepository

@Database(entities = [Canteen::class, Meal::class, FavoriteMeal::class, CardRecord::class], version = 1, exportSchema = false)
@androidx.room.TypeConverters(app.canteen.convert.TypeConverters::class)
abstract class MpDatabase : RoomDatabase() {
    abstract fun canteenDao(): CanteenRepository
    abstract fun menuDao(): MenuRepository
    abstract fun balanceDao(): BalanceRepository
}
