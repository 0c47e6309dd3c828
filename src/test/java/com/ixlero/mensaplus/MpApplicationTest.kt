/*
 * Checks the application's canteen import on start. A first start stores canteens 1 to 5 and
 * records version 96. A start at the stored version imports nothing. A start after an older
 * version replaces the canteen list while keeping favourites. Restarts stop Koin and run onCreate
 * again.
 */
package com.ixlero.mensaplus

import androidx.test.core.app.ApplicationProvider
import app.data.CanteenPreferences
import com.ixlero.mensaplus.data.room.entity.Canteen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repository.FavoritesRepository
import app.canteen3.CanteenRepository as CanteenDao

@RunWith(RobolectricTestRunner::class)
class MpApplicationTest {
    private val koin get() = GlobalContext.get()
    private val dao get() = koin.get<CanteenDao>()
    /**
     * Sorted, so the comparisons do not depend on the DAO's order.
     */
    private fun storedIds() = runBlocking { dao.observeCanteens().first().map { it.id }.sorted() }

    private fun restartApp() {
        stopKoin()
        // onCreate runs the start-up import again against the same stored data.
        ApplicationProvider.getApplicationContext<MpApplication>().onCreate()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstStartImportsCanteens() {
        assertEquals(listOf("1", "2", "3", "4", "5"), storedIds())
        assertEquals(96, koin.get<CanteenPreferences>().getVersion())
    }

    @Test
    fun startWithCurrentVersionImportsNothing() {
        runBlocking { dao.deleteCanteens(dao.observeCanteens().first()) }
        restartApp()
        // The version is still current, so the emptied table stays empty.
        assertEquals(emptyList<String>(), storedIds())
    }

    @Test
    fun upgradeReimportsKeepingFavourites() = runBlocking {
        val favorites = koin.get<FavoritesRepository>()
        favorites.favoriteAll(listOf("2"))
        // Before the restart: canteen 5 is removed, a stray canteen 99 is added and version 90 is
        // stored, which is older than 96.
        dao.deleteCanteens(listOf(dao.fetchCanteen("5")!!))
        dao.saveCanteens(listOf(Canteen(id = "99", name = "Mensa Alt", address = "Altweg 1", city = "Dresden")))
        koin.get<CanteenPreferences>().setVersion(90)

        restartApp()

        // After the upgrade, 99 is gone and 5 is back.
        assertEquals(listOf("1", "2", "3", "4", "5"), storedIds())
        // Canteen 2 stays a favourite through the reimport.
        assertEquals(listOf("2"), favorites.favorites.first().map { it.id })
        // The reimported canteen 5 has notes again, and they mention "Abendessen".
        assertTrue(dao.fetchCanteen("5")!!.notes!!.contains("Abendessen"))
    }
}
