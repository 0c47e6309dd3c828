/*
 * Shows the user's favourite meals with Compose inside a fragment. onCreateView builds a
 * ComposeView whose content collects the view model's favourites flow and renders either an
 * empty-state message or a lazy list of meal cards. Tapping a card sends its id back to the
 * callback in onCreateView, which asks the view model for a meal id and opens MealDetailActivity
 * with it. The options menu is switched on only so that it can be emptied, which keeps the host's
 * menu items hidden while this fragment is shown.
 */
package com.ixlero.mensaplus.ui.other

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.canteen.Favorite
import app.canteen.PriceModel
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.ui.mealdetail.MealDetailActivity
import data.meal.FavoriteViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import theme.AppTheme
import ui.composable.MealCardEntry
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

class FavoriteFragment : Fragment() {

    /**
     * Resolved from Koin on first access, which is the first composition inside onCreateView, not
     * when the fragment is constructed.
     */
    private val viewModel: FavoriteViewModel by lazy { getKoin().get<FavoriteViewModel>() }

    // Fake text for Favorite
    private val favorites = listOf(
        Favorite(
            "id1", "A favorite meal", LocalDate.now(),
            PriceModel("sold out", null, null, null, null),
            "Mensa Siedepunkt", mapOf<String, List<String>>(), null, null
        ),
        Favorite(
            "id2", "Another favorite meal", LocalDate.now(),
            PriceModel("$ 5.5", null, null, null, null),
            "Mensa WUEins", mapOf<String, List<String>>(), null, null
        )
    )

    /**
     * The image has no content description, so screen readers announce only the message text.
     */
    @Composable
    private fun EmptyView() {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painterResource(id = R.drawable.ic_no_favorite),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.favorite_no_favorite_found),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
    }

    /**
     * The card is always drawn as a favourite, has no chips and shows only the price text. Its
     * favourite click does nothing, so only the card's own trailing click lambda reports the id
     * upward.
     */
    @Composable
    private fun FavoriteItem(favorite: Favorite, onFavoriteSelected: (String) -> Unit) {
        MealCardEntry(
            baseId = favorite.id,
            urlPicture = favorite.urlPicture,
            name = favorite.mealName,
            price = favorite.price.text,
            chips = listOf(),
            favorite = true,
            favoriteClick = {},
        ) {
            onFavoriteSelected(favorite.id)
        }
    }

    @Composable
    private fun FavoriteUi(favoritesFlow: Flow<List<Favorite>>, onFavoriteSelected: (String) -> Unit) {
        // The initial value is an empty list, so EmptyView shows until the flow first emits.
        // Collection runs with the fragment's lifecycleScope context.
        val favorites by favoritesFlow.collectAsState(listOf(), lifecycleScope.coroutineContext)

        AppTheme {
            Scaffold {
                if (favorites.isEmpty()) {
                    EmptyView()
                } else {
                    LazyColumn(contentPadding = PaddingValues(16.dp)) {
                        // Each favourite becomes its own item followed by a 16 dp spacer, so the
                        // last card also gets a gap below it on top of the 16 dp content padding.
                        // Items have no keys, so they are identified by position.
                        favorites.forEach { favorite ->
                            item {
                                FavoriteItem(favorite, onFavoriteSelected)
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the menu would not be
        // cleared.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing after super removes the items already added by the host and any earlier
        // fragments, not just this fragment's own.
        super.onCreateOptionsMenu(menu, inflater)
        // Hide Menu
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            setContent {
                FavoriteUi(viewModel.favorites()) { favoriteId ->
                    lifecycleScope.launch {
                        // Selection happens 200 ms after the tap. Because it runs in
                        // lifecycleScope, it is cancelled if the fragment is destroyed during that
                        // wait. The stored meal of the favourite's name opens, as from the day list.
                        delay(200)
                        // A null result from selectFavorite opens nothing. Otherwise the id is
                        // passed to the detail screen under the "MEAL_ID" extra.
                        viewModel.selectFavorite(favoriteId)?.let { mealId ->
                            startActivity(Intent(requireContext(), MealDetailActivity::class.java).putExtra("MEAL_ID", mealId))
                        }
                    }
                }
            }
        }

    companion object
}
