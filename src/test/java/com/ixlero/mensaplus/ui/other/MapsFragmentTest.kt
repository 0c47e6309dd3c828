/*
 * Tests MapsFragment inside MainActivity without a real map. openMap gives CameraUpdateFactory a
 * fake delegate, navigates to the map destination, waits until the fragment's map request appears
 * in SupportMapFragment's private state and removes it, then calls onMapReady with a GoogleMap
 * built on a Proxy delegate. That delegate stores addMarker options in markers and the
 * setMyLocationEnabled value in myLocation, which the tests then check. The cases are the markers
 * for stored canteens, the location permission flow, and the choice dialog behind a marker's info
 * window.
 */
package com.ixlero.mensaplus.ui.other

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.data.room.entity.Canteen
import com.ixlero.mensaplus.ui.main.MainActivity
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import app.canteen3.CanteenRepository as CanteenDao

/**
 * Without Google Play services the map never calls back, so each test hands the fragment a
 * GoogleMap whose delegate records the calls.
 */
@RunWith(RobolectricTestRunner::class)
class MapsFragmentTest {
    /**
     * Options of every marker the map was asked to add, in call order.
     */
    private val markers = mutableListOf<MarkerOptions>()
    /**
     * The last value passed to setMyLocationEnabled; it stays false if that method is never
     * called.
     */
    private var myLocation = false
    private lateinit var activity: MainActivity
    private val navController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment).navController

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each call advances the main looper by one second of fake time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                java.lang.Integer.TYPE -> 0
                else -> null
            }
        } as T

    /** A marker that keeps its options' title and the tag it is given. */
    private fun marker(options: MarkerOptions): zzx {
        // The tag lives in this closure, so each marker made here keeps its own.
        var tag: Any? = null
        // A call named zzx stores the unwrapped argument as the tag, zzh returns the tag wrapped
        // or null if none is set, and zzl returns the options' title; every other call gets fake's
        // defaults.
        return fake(zzx::class.java) { name, args ->
            when (name) {
                "zzx" -> { tag = ObjectWrapper.unwrap(args[0] as com.google.android.gms.dynamic.IObjectWrapper); null }
                "zzh" -> ObjectWrapper.wrap(tag ?: return@fake null)
                "zzl" -> options.title
                else -> null
            }
        }
    }

    /** Waits for [fragment]'s view to ask its map fragment for a map, and takes the request as the map would. */
    @Suppress("UNCHECKED_CAST")
    private fun takeMapRequest(fragment: MapsFragment) {
        // The map fragment is R.id.map in MapsFragment's child fragment manager.
        val map = fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Reads SupportMapFragment's private field zza, then the list zzd inside it, where the
        // fragment's map request is expected to appear.
        val helper = SupportMapFragment::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(map)
        val requests = helper.javaClass.getDeclaredField("zzd").apply { isAccessible = true }.get(helper) as MutableList<Any?>
        // the canteens load on Room's threads first
        repeat(100) { if (requests.remove(fragment)) return; Thread.sleep(10); idle() }
        fail("the map was never requested")
    }

    private fun openMap(): MapsFragment {
        // Set before the activity starts, so every camera update the fragment builds gets a
        // wrapped plain object from this delegate.
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { _, _ -> ObjectWrapper.wrap(Any()) })
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController.navigate(R.id.nav_canteens_map)
        idle()
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MapsFragment
        takeMapRequest(fragment)
        // Only after the request is taken does the test hand the fragment its map.
        fragment.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "addMarker" -> (args[0] as MarkerOptions).let { markers += it; marker(it) }
                "setMyLocationEnabled" -> { myLocation = args[0] as Boolean; null }
                else -> null
            }
        }))
        return fragment
    }

    @Test
    fun addsAMarkerForEachCanteenWithCoordinates() {
        runBlocking {
            // Canteen "9" has no coordinates, so it must not get a marker.
            GlobalContext.get().get<CanteenDao>().saveCanteens(listOf(Canteen(id = "9", name = "Mensa Ohne Ort", address = "Irgendwo", city = "Dresden")))
        }
        openMap()
        // Only the five canteens that have coordinates get markers, in this order.
        assertEquals(listOf("Cafeteria Bibliothek", "Mensa Nord", "Mensa Ost", "Mensa Süd", "Mensa West"), markers.map { it.title })
        // markers[1] is Mensa Nord; its snippet is the address and its position holds the
        // latitude.
        assertEquals("Nordstraße 1", markers[1].snippet)
        assertEquals(51.0312, markers[1].position.latitude, 1e-6)
    }

    @Test
    fun myLocationNeedsThePermissionAndADenialIsShown() {
        val fragment = openMap()
        // Without a granted permission the location layer stays off, and the fragment asks for
        // fine location.
        assertEquals(false, myLocation)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        // The result is passed in directly, with no permission dialog involved. A denial shows the
        // error toast, and a later grant turns the location layer on.
        fragment.onRequestPermissionsResult(250, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.error_location_permission), ShadowToast.getTextOfLatestToast())
        fragment.onRequestPermissionsResult(250, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(true, myLocation)
    }

    @Test
    fun aGrantedPermissionEnablesMyLocation() {
        // Coarse location alone is enough for the fragment to enable my location as soon as the
        // map is ready.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        openMap()
        assertEquals(true, myLocation)
    }

    @Test
    fun anInfoWindowChoiceNavigates() {
        val fragment = openMap()
        val options = markers.first { it.title == "Mensa Süd" }
        // A Marker over a fake delegate that keeps the tag "2" set on it.
        val marker = Marker(marker(options)).apply { tag = "2" }
        fragment.onInfoWindowClick(marker)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog offers two choices, and item 1 navigates to the full canteen list.
        assertEquals(2, dialog.listView.adapter.count)
        shadowOf(dialog).clickOnItem(1)
        idle()
        assertEquals(R.id.nav_canteens_all_list, navController.currentDestination!!.id)

        // back on the map, its new view asks for a map again
        navController.popBackStack()
        idle()
        takeMapRequest(fragment)
    }
}
