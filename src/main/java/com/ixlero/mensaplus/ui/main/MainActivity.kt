/*
 * Hosts the navigation graph, ties the toolbar and drawer to it, and turns CanteenViewModel state
 * into navigation between home, detail, map and the canteen picker list. Data flows in a loop:
 * view model LiveData reaches the observers, which call the NavController, whose destination
 * changes come back through onDestinationChanged to show or hide the picker header and rotate its
 * arrow. The options-menu switch feeds back into the view model through setDetailMode.
 * navController and appBarConfiguration are lazy and depend on the inflated layout, so onCreate
 * must set the binding and content view before any setup call.
 */
package com.ixlero.mensaplus.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ShareCompat
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import base.BaseActivity
import app.canteen2.CanteenViewModel
import app.canteen2.PageState
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.ui.other.NfcActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivityMainBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private val reviewManager: ReviewManager by inject()
    /**
     * Lazy because the lookup of nav_host_frag only succeeds after setContentView has inflated the
     * layout; first touched in setupToolbar.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment).navController
    }
    /**
     * The two listed destinations count as top level and show the drawer icon instead of an up
     * arrow; the fallback returns false, so up with nothing to pop is reported as not handled.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(setOf(R.id.nav_canteens_home, R.id.nav_canteens_map))
            .setOpenableLayout(binding.drawerLayoutMain)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    private lateinit var binding: ActivityMainBinding
    private val viewModel: CanteenViewModel by viewModel()
    private val analytics: FirebaseAnalytics by inject()
    /**
     * Latest menuState value, MENU until the first emission; onCreateOptionsMenu reads it to set
     * the switch's starting position.
     */
    private var state: PageState = PageState.MENU

    /**
     * Destinations on which the picker header stays visible; every other destination hides it in
     * onDestinationChanged.
     */
    private val pickerDestinationIds = setOf(
        R.id.nav_canteens_all_list,
        R.id.nav_canteens_map,
        R.id.nav_canteens_home
    )

    /** NavOptions used when opening the picker */
    private val navOptions = navOptions {
        anim {
            enter = R.anim.nav_default_enter_anim
            exit = R.anim.nav_default_exit_anim
            popEnter = R.anim.nav_default_pop_enter_anim
            popExit = R.anim.nav_default_pop_exit_anim
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAds()
        setupToolbar()
        setupNavigationView()
        setupPickerClick()

        viewModel.run {
            selectedCanteenName.observe(this@MainActivity) { title ->
                this@MainActivity.updateTitle(title)
            }

            // Each handler checks the current destination first, so a repeated emission, such as
            // the one LiveData delivers to a new observer, does not stack a second map pop or
            // detail page.
            menuState.observe(this@MainActivity) { s ->
                state = s
                when (s) {
                    PageState.MENU -> this@MainActivity.popToHomeIfOnMap()
                    PageState.CANTEEN_DETAIL -> this@MainActivity.openSubPageFromHome()
                    else -> {}
                }
            }

            // true: open the picker, false: leave it
            detailVisible.observe(this@MainActivity) { visible ->
                if (visible) navigateToPicker()
                else navigateUpFromPicker()
            }
        }
        // NavController reports the current destination to a listener as soon as it is added, so
        // the header visibility and arrow are set right away; the listener is removed again in
        // onDestroy.
        navController.addOnDestinationChangedListener(this)
    }

    /**
     * Back closes an open drawer first and only navigates back when the drawer is already closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayoutMain.isDrawerOpen(GravityCompat.START)) closeDrawer()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        navController.removeOnDestinationChangedListener(this)
    }

    /**
     * Goes up only when the picker list is on top, so a false detailVisible while on another
     * screen changes nothing.
     */
    private fun navigateUpFromPicker() {
        val currentDestId = navController.currentDestination?.id
        if (currentDestId == R.id.nav_canteens_all_list) navController.navigateUp()
    }

    /**
     * With inclusive false, home stays on the stack; if home is not in the back stack the pop
     * returns false and nothing moves.
     */
    private fun popToHomeIfOnMap() {
        val currentDestId = navController.currentDestination?.id
        if (currentDestId == R.id.nav_canteens_map) {
            navController.popBackStack(R.id.nav_canteens_home, false) // pop back to home
        }
    }

    private fun closeDrawer() {
        binding.drawerLayoutMain.closeDrawer(GravityCompat.START)
    }

    private fun initAds() {
        MobileAds.initialize(this)
    }

    private fun setupNavigationView() {
        binding.navigationviewMain.setupWithNavController(navController)
        // This listener replaces the one installed by setupWithNavController, so menu taps
        // navigate only through the when below; returning true marks every item, including
        // unmatched ones, as handled.
        binding.navigationviewMain.setNavigationItemSelectedListener { menuItem ->
            binding.drawerLayoutMain.closeDrawer(GravityCompat.START) // close drawer after item is tapped
            when (menuItem.itemId) {
                R.id.nav_open_favorites -> navController.navigate(R.id.nav_favorites)
                R.id.nav_open_settings -> navController.navigate(R.id.nav_settings)
                R.id.nav_open_contact -> navController.navigate(R.id.nav_contact)
                // Opens a separate activity rather than a destination in the graph.
                R.id.nav_open_about -> {
                    val intent = Intent(this, NfcActivity::class.java)
                    startActivity(intent)
                }

                R.id.nav_open_feedback -> {
                    analytics.logEvent("Open_InAppReview", null)
                    requestReview()
                }
                R.id.nav_open_new_feature -> navController.navigate(R.id.nav_whats_news)
                // Builds a text/plain share chooser with the message followed by the store link.
                R.id.nav_x -> {
                    analytics.logEvent("Share_App", null)
                    ShareCompat.IntentBuilder.from(this)
                        .setSubject(getString(R.string.action_share_title))
                        .setChooserTitle(R.string.action_share_title)
                        .setText(getString(R.string.share_message) + " https://play.google.com/store/apps/details?id=com.example.mensaplus")
                        .setType("text/plain")
                        .startChooser()
                }

                else -> {}
            }
            true
        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.apply {
            // The toolbar's own title is blanked; the visible title comes from textViewTitleMain
            // via updateTitle.
            title = ""
            this@MainActivity.setSupportActionBar(this)
            setupWithNavController(navController, appBarConfiguration)
        }
    }

    private fun setupPickerClick() {
        binding.constraintLayoutPickerMain.setOnClickListener { togglePicker() }
    }

    /**
     * Two steps: request a ReviewInfo, then launch the review flow with it; if the request fails,
     * the store page opens in a browser or store app instead.
     */
    private fun requestReview() {
        val manager = reviewManager.requestReviewFlow()
        manager.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // Get ReviewInfo object from the task
                val reviewInfo = request.result

                // Show the in-app review dialog
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                // This fires whether or not a dialog was actually shown, so the toast appears on
                // every completed launch.
                flow.addOnCompleteListener {
                    // No additional info on success/failure of the in-app review
                    Toast.makeText(this@MainActivity, "\uD83D\uDE0A", Toast.LENGTH_SHORT).show()
                }
            } else {
                // no review info received, just open Google Play page instead
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.mensaplus")
                startActivity(intent)
            }
        }
    }

    private fun openSubPageFromHome() {
        if (navController.currentDestination?.id == R.id.nav_canteens_home) {
            navController.navigate(R.id.nav_canteens_detail)
        }
    }

    private fun navigateToPicker() {
        navController.navigate(R.id.nav_canteens_all_list, null, navOptions)
    }

    /**
     * A null canteen name falls back to the app name; the early return stops the null from
     * reaching the text assignment.
     */
    private fun updateTitle(title: String?) {
        title ?: run {
            binding.textViewTitleMain.setText(R.string.app_name)
            return
        }
        binding.textViewTitleMain.text = title
    }

    /**
     * Tapping the header closes the picker when it is on top and opens it from anywhere else.
     */
    private fun togglePicker() {
        val currentDestId = navController.currentDestination?.id
        val isOnPicker = currentDestId == R.id.nav_canteens_all_list

        if (isOnPicker) navigateUpFromPicker()
        else navigateToPicker()
    }

    /**
     * Rotates to 180 degrees while the picker list is shown and back to 0 otherwise, with an
     * overshoot easing.
     */
    private fun animatePickerArrow(expanded: Boolean) {
        binding.imageViewArrowMain.animate().rotation(if (expanded) 180f else 0f)
            .setDuration(ANIMATION_DURATION_MS).setInterpolator(OvershootInterpolator()).start()
    }

    /**
     * For example, moving to nav_canteens_map keeps the header visible with the arrow at 0, while
     * moving to nav_canteens_detail hides the header.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, args: Bundle?) {
        binding.constraintLayoutPickerMain.visibility =
            if (destination.id in pickerDestinationIds) View.VISIBLE else View.GONE
        animatePickerArrow(destination.id == R.id.nav_canteens_all_list)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_main, menu)
        val switchItem = menu.findItem(R.id.nav_switch)
        // Needs the menu item to have an action view; the non-null assertion throws if the layout
        // gives none.
        val switchView = switchItem.actionView!!.findViewById<SwitchCompat>(R.id.nav_switch_widget)

        switchView.run {
            // Set before the listener is attached, so restoring a checked state (as after Back
            // from the map) does not schedule setDetailMode(true) and open the map again.
            isChecked = state == PageState.CANTEEN_DETAIL
            setOnCheckedChangeListener { _, isChecked ->
                // Apply the mode change after a short delay
                postDelayed(
                    {
                        viewModel.setDetailMode(isChecked)
                    }, ANIMATION_DURATION_MS
                )
            }
        }

        return true
    }

    companion object {
        /**
         * Shared by the arrow rotation and the delay before a switch change reaches the view
         * model.
         */
        private const val ANIMATION_DURATION_MS = 300L
    }
}
