/*
 * Shows the canteen list and the favorites list in Compose and lets the user pick the current
 * canteen, toggle one favorite at a time, or select several canteens for bulk favoriting. The
 * boolean flow actionModeActive switches selection mode on and off. A long press or the toolbar
 * select item sets it to true, and a collector started in onCreate opens a platform ActionMode in
 * response. Closing that mode sets the flow back to false, which clears selectedCanteens. Rows
 * read both the flow and the snapshot list, so they recompose into checkbox form while the mode
 * lasts.
 */
package com.ixlero.mensaplus.ui.main.canteenpicker

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ixlero.mensaplus.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.canteen.CanteenModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import preferences.PreferenceStore
import repository.FavoritesRepository
import theme.AppTheme
import theme.StarColor
import app.canteen2.CanteenViewModel

/**
 * Also serves as the toolbar menu provider, but is registered only while a view exists, from
 * onViewCreated to onDestroyView.
 */
class CanteenPickerFragment : Fragment(), MenuProvider {
    /**
     * Handle of the open mode, set by the onCreate collector and finished in onDestroyView; null
     * while no mode is open or when no activity was attached.
     */
    private var actionMode: ActionMode? = null
    private val favoritesRepository: FavoritesRepository by inject()
    private val viewModel: CanteenViewModel by activityViewModel()
    /**
     * Selection-mode switch. Writers use compareAndSet, so asking to enter while already on, or to
     * leave while already off, changes nothing and the collector gets no new value.
     */
    private var actionModeActive = MutableStateFlow(false)
    /**
     * Ids checked in selection mode, kept as snapshot state so rows recompose when it changes.
     * Because it is a list, each add site is guarded by the checked flag or by the mode switch to
     * avoid duplicates.
     */
    private val selectedCanteens = mutableStateListOf<String>()
    private val actionModeCallback =
        object : ActionMode.Callback {
            override fun onCreateActionMode(
                mode: ActionMode,
                menu: Menu,
            ): Boolean {
                mode.menuInflater.inflate(R.menu.canteen_picker_action, menu)
                return true
            }

            override fun onActionItemClicked(
                mode: ActionMode,
                item: MenuItem,
            ): Boolean {
                return when (item.itemId) {
                    R.id.action_favorite -> {
                        lifecycleScope.launch {
                            // The live selection list is handed to the repository and the mode is
                            // not finished here, so the same selection remains for a further
                            // action.
                            favoritesRepository.favoriteAll(selectedCanteens)
                        }
                        true
                    }

                    R.id.action_unfavorite -> {
                        lifecycleScope.launch {
                            favoritesRepository.unfavoriteAll(selectedCanteens)
                        }
                        true
                    }

                    else -> false
                }
            }

            override fun onPrepareActionMode(
                mode: ActionMode,
                menu: Menu,
            ): Boolean {
                // The title is set each time the mode is prepared; returning false reports that
                // the menu itself was not changed.
                mode.setTitle(R.string.select_canteens)
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                // Reached on back, done or finish(); the false value makes the onCreate collector
                // clear the selection and drop the handle.
                actionModeActive.compareAndSet(true, false)
            }
        }
    private val preferenceStore: PreferenceStore by inject()

    @Composable
    private fun CanteenRow(
        canteen: CanteenModel,
        selected: Boolean,
        selectionMode: Boolean,
        checked: Boolean,
    ) {
        Row(
            modifier =
                Modifier
                    .pointerInput(canteen.id, selectionMode, checked) {
                        detectTapGestures(
                            // a long press starts the selection mode with this canteen selected
                            onLongPress = {
                                if (actionModeActive.compareAndSet(false, true)) {
                                    // Only the long press that actually switched the mode on adds
                                    // its id; long presses during an open mode do nothing.
                                    selectedCanteens.add(canteen.id)
                                }
                            },
                            onTap = {
                                if (selectionMode) {
                                    if (!checked) {
                                        selectedCanteens.add(canteen.id)
                                    } else {
                                        selectedCanteens.remove(canteen.id)
                                    }
                                } else {
                                    // Outside selection mode a tap makes this canteen the current
                                    // one through the view model shared with the activity.
                                    viewModel.selectCanteen(canteen.id)
                                }
                            },
                        )
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox and the logo slot use the same padding and 40dp size, so swapping them
            // keeps the row layout stable.
            AnimatedVisibility(visible = selectionMode) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = {
                        if (it) {
                            selectedCanteens.add(canteen.id)
                        } else {
                            selectedCanteens.remove(canteen.id)
                        }
                    },
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .size(40.dp, 40.dp),
                )
            }
            AnimatedVisibility(visible = !selectionMode) {
                // The current canteen shows a tinted check mark in place of its logo.
                if (selected) {
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .size(40.dp, 40.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface.copy(alpha = 0.87f)),
                    )
                } else {
                    val painter =
                        rememberAsyncImagePainter(
                            model =
                                ImageRequest.Builder(LocalContext.current)
                                    .data(canteen.urlLogo)
                                    .crossfade(true)
                                    .build(),
                            contentScale = ContentScale.Crop,
                        )
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .size(40.dp, 40.dp)
                                .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                    // painter.state is snapshot state, so if loading ends in Error the row
                    // recomposes and takes this branch; the log line runs on every composition
                    // where the condition holds, including a missing url.
                    val logoUrl = canteen.urlLogo
                    // fall back to the placeholder logo when there is no url or loading failed
                    if (logoUrl == null || logoUrl.isBlank() || painter.state is AsyncImagePainter.State.Error) {
                        Logger.error("Load url logo error")
                        Image(
                            painter = painterResource(R.drawable.logo_placeholder),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                    .size(40.dp, 40.dp)
                                    .clip(CircleShape),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
            // weight(1f) gives the name all width left over by the icon and star, wrapping to two
            // lines before ellipsis.
            Text(
                text = canteen.name,
                modifier =
                    Modifier
                        .padding(vertical = 8.dp)
                        .weight(1f),
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.body1,
            )

            // The offset lambda returns the full width, so the star slides in from and out to the
            // right edge.
            AnimatedVisibility(
                visible = !selectionMode,
                enter = slideInHorizontally { it },
                exit = slideOutHorizontally { it },
            ) {
                IconButton(
                    onClick = {
                        lifecycleScope.launch {
                            val name = canteen.name
                            // The choice uses isFavorite from the model this row was composed
                            // with, and the analytics event matches the call made.
                            if (!canteen.isFavorite) {
                                favoritesRepository.favorite(canteen)
                                analytics.logEvent("Favorite_Canteen", bundleOf("canteenName" to name))
                            } else {
                                favoritesRepository.unfavorite(canteen)
                                analytics.logEvent("UnFavorite_Canteen", bundleOf("canteenName" to name))
                            }
                        }
                    },
                    modifier = Modifier.padding(horizontal = 8.dp),
                ) {
                    // The icon is filled or outlined from the same isFavorite value, tinted with
                    // StarColor either way.
                    Icon(
                        painterResource(if (canteen.isFavorite) R.drawable.ic_star else R.drawable.ic_star_outline),
                        contentDescription = null,
                        tint = StarColor,
                    )
                }
            }
        }
    }

    @Composable
    private fun Header(
        textRes: Int,
    ) {
        // Section title resolved from a string resource, padded 16dp on all sides.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.h6,
        )
    }

    @Composable
    private fun CanteenPickerUI(
        canteens: Flow<List<CanteenModel>>,
        favorites: Flow<List<CanteenModel>>,
        selectedCanteen: Flow<CanteenModel?>,
        actionModeEnabled: StateFlow<Boolean>,
    ) {
        // Until the first emission the lists are empty and nothing is selected, so the UI starts
        // blank rather than waiting. The collectors stay children of the composition, without the
        // fragment's job, so they stop when it is disposed.
        val canteenList by canteens.collectAsState(initial = emptyList(), context = lifecycleScope.coroutineContext.minusKey(Job))
        val favoriteList by favorites.collectAsState(initial = emptyList(), context = lifecycleScope.coroutineContext.minusKey(Job))
        val selected by selectedCanteen.collectAsState(initial = null, context = lifecycleScope.coroutineContext.minusKey(Job))
        // A StateFlow has a current value, so no initial value or extra context is needed here.
        val selectionMode by actionModeEnabled.collectAsState()
        LazyColumn {
            // The canteens header appears only when that list has entries, while the favorites
            // header is always shown, even over an empty list.
            if (canteenList.isNotEmpty()) {
                item {
                    Header(R.string.header_canteens)
                }
            }
            // If a canteen is in both lists it renders twice; both rows test the same id in
            // selectedCanteens, so checking one checks the other. With no selected canteen,
            // selected?.id is null and no row is bold.
            items(canteenList) { canteen ->
                CanteenRow(canteen, canteen.id == selected?.id, selectionMode, selectedCanteens.contains(canteen.id))
            }
            item {
                Header(R.string.header_favorites)
            }
            items(favoriteList) { canteen ->
                CanteenRow(canteen, canteen.id == selected?.id, selectionMode, selectedCanteens.contains(canteen.id))
            }
        }
    }

    /**
     * inject resolves lazily, so declaring it after the composables that use it has no effect on
     * order.
     */
    private val analytics: FirebaseAnalytics by inject()

    companion object {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_select -> {
                // The toolbar item enters selection mode with nothing checked, unlike a long
                // press, which checks its row.
                actionModeActive.compareAndSet(false, true)
                true
            }

            else -> false
        }
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.canteen_picker, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // Hidden on every prepare, whatever the menu resource declares for it.
        menu.findItem(R.id.action_hidden)?.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector runs on the fragment's lifecycle, not the view's; onDestroyView ends the
        // mode. If there is no activity, no mode is started and actionMode stays null.
        actionModeActive.onEach {
            if (it) {
                // startActionMode calls onCreateActionMode and onPrepareActionMode, so the menu
                // and title are in place when the mode appears.
                actionMode = activity?.startActionMode(actionModeCallback)
            } else {
                // Clearing here rather than in the callback means every path back to false empties
                // the selection.
                selectedCanteens.clear()
                actionMode = null
            }
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A new ComposeView is built for each view, but the flows and the selection list belong to
        // the fragment, so a rebuilt view shows the same state.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Scaffold {
                        CanteenPickerUI(
                            favoritesRepository.canteens,
                            favoritesRepository.favorites,
                            preferenceStore.selectedCanteen,
                            actionModeActive,
                        )
                    }
                }
            }
        }
    }

    /**
     * finish() leads to onDestroyActionMode, which sets the switch to false, so the collector
     * clears the selection. Removing the provider here pairs with adding it in onViewCreated, so
     * the menu is not registered twice when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the picker ends a selection mode that is still shown.
        actionMode?.finish()

        (requireActivity() as MenuHost).removeMenuProvider(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Registering the menu requires the host activity to implement MenuHost; otherwise the
        // cast throws.
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MenuHost).addMenuProvider(this)
    }
}
