/*
 * Shows canteens as markers on a styled map and offers a choice of actions when a marker's info
 * window is tapped. onViewCreated loads the canteens in a coroutine tied to the view lifecycle,
 * then requests the map asynchronously. onMapReady adds one marker per canteen that has
 * coordinates, tagged with the canteen id, centres the camera and either turns on the my-location
 * layer or asks for location permission. onRequestPermissionsResult finishes that permission step,
 * and onInfoWindowClick reads the tag back to track the canteen before navigating. The shared
 * lateinit fields must be set in that order: canteens before onMapReady, and mMap before any
 * permission result.
 */
package com.ixlero.mensaplus.ui.other

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.canteen.CanteenModel
import canteen.Coordinates
import canteen.checkCoordinates
import canteen.latitude
import canteen.longitude
import com.ixlero.mensaplus.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.CanteenRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tracking.Tracker

class MapsFragment : Fragment(), OnMapReadyCallback, OnMyLocationButtonClickListener,
    OnInfoWindowClickListener {

    /**
     * These dependencies are resolved lazily through Koin on first access.
     */
    private val canteenRepository by inject<CanteenRepository>()
    private val tracker by inject<Tracker>()
    private val analytics by inject<FirebaseAnalytics>()

    /**
     * Assigned in onMapReady; onRequestPermissionsResult reads it, which works because the
     * permission request is made only after this assignment.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Set inside the onViewCreated coroutine just before getMapAsync, so onMapReady always finds
     * it initialised.
     */
    private lateinit var canteens: List<CanteenModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu would not run, and the menu inherited from the
        // host would stay visible.
        setHasOptionsMenu(true)
        // Logged once per fragment creation, not again when the view is recreated.
        analytics.logEvent("Use_Map", null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // remove all options from the menu
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_maps, container, false)
    }

    override fun onInfoWindowClick(marker: Marker) {
        val builder = AlertDialog.Builder(requireContext())
        // The tapped index follows the order of R.array.map_actions. Indices 0 and 1 navigate, and
        // any other index only dismisses the dialog and tracks the canteen.
        builder.setTitle(marker.title).setItems(R.array.map_actions
        ) { dialog, which ->
            dialog.dismiss()
            // The tag is the canteen id set in onMapReady, and it is tracked whichever item is
            // chosen.
            tracker.track(marker.tag!! as String)
            when (which) {
                0 -> findNavController().navigate(MapsFragmentDirections.actionFirst())
                1 -> findNavController().navigate(MapsFragmentDirections.actionSecond())
            }
        }
        builder.show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // saves a reference to the map
        mMap = googleMap
        // custom map style
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.style_json
            )
        )
        // set my-location button listener
        mMap.setOnMyLocationButtonClickListener(this)
        // Removes markers left from an earlier onMapReady call, so canteens are not added twice.
        mMap.clear()
        // add a marker for every canteen that has coordinates
        for (canteen in canteens) {
            // Canteens without coordinates get no marker.
            val coordinates = canteen.coordinates ?: continue
            val markerOptions = MarkerOptions()
                .position(coordinates.toLatLng())
                .title(canteen.name)
                .snippet(canteen.address)
            if (markerOptions != null) {
                val marker = mMap.addMarker(markerOptions)
                // The id stored here is what onInfoWindowClick later passes to the tracker.
                marker?.tag = canteen.id
            }
        }
        mMap.setOnInfoWindowClickListener(this)
        val dresdenLatLng = DRESDEN_LOCATION.toLatLng()
        // Always starts at zoom level 15 centred on DRESDEN_LOCATION, whatever the canteen
        // positions are.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(dresdenLatLng, 15f))
        // Permission is requested only when both fine and coarse location are denied. If either is
        // granted, the layer is enabled at once; only fine location is asked for.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_REQUEST_CODE
        )
        else mMap.isMyLocationEnabled = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            // grantResults is empty when the request is cancelled. Only the first entry is
            // checked, matching the single permission requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //The 'true' can only be assigned if the permission is granted here.
                //At this point the map is already initialized, so it just needs to be set to true.
                mMap.isMyLocationEnabled = true
            } else {
                // On denial or cancellation the map stays usable, just without the my-location
                // layer.
                Toast.makeText(
                    context,
                    R.string.error_location_permission, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Every new view shows a new map, so the map is requested each time, once the canteens are
     * loaded; the lateinit list is then set before onMapReady reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // load the canteens off the main thread before the map is shown
            canteens = canteenRepository.getCanteens()
            //initialize the GoogleMap of this view
            (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(
                this@MapsFragment
            )
        }
    }

    override fun onMyLocationButtonClick(): Boolean {
        // Returning false keeps the default behaviour of moving the camera to the user's location.
        return false
    }

    private fun Coordinates.toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    companion object {
        /**
         * Evaluated once per class load through checkCoordinates and reused by every onMapReady
         * call.
         */
        private val DRESDEN_LOCATION = checkCoordinates(
            Pair(51.028241, 13.749108)
        )

        /**
         * Lets onRequestPermissionsResult ignore results that belong to other requests.
         */
        private const val LOCATION_REQUEST_CODE = 250
    }
}
