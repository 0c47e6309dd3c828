/*
 * Shows the meals for one date in a swipe-to-refresh list, with an empty-state view and a retry
 * button. newInstance stores the date in the arguments, and the lazily created view model is
 * resolved through Koin with that date as its parameter, so the arguments must be set before the
 * view model is first read. onViewCreated observes two streams from the view model: one-shot
 * actions that drive the spinner, detail navigation and error toasts, and UI states that go to the
 * adapter and toggle the empty view. The view binding exists only between onCreateView and
 * onDestroyView, and each helper that touches it does nothing while it is null.
 */
package app.meal.list;

import databinding.EmptyStateBinding;
import databinding.FragmentMealListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlero.mensaplus.ui.mealdetail.MealDetailActivity;

import java.time.LocalDate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.androidx.viewmodel.GetViewModelKt;

import java.io.Serializable;

public final class MealListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentMealListBinding binding;

    /**
     * Created on first getValue with LazyThreadSafetyMode.NONE, so there is no locking and it must
     * be first read from a single thread.
     */
    private final Lazy viewModel;

    /**
     * Built once per fragment instance, so it outlives any single view hierarchy and is reattached
     * on each onCreateView.
     */
    private final MealListAdapter adapter;

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private static final String ARG_DATE = "arg_date";

    public MealListFragment() {
        MealListAdapter adapter = new MealListAdapter();
        // Set before the adapter is attached to a RecyclerView, because RecyclerView.Adapter
        // throws if stable ids change once it has observers.
        adapter.setHasStableIds(true);
        this.adapter = adapter;
        // Supplies the date argument as parameter for the view model
        final class ParametersProducer extends Lambda implements Function0 {
            ParametersProducer() {
                super(0);
            }

            @Override
            public final ParametersHolder invoke() {
                // requireArguments throws when no arguments were set, and checkNotNull throws when
                // the date key is absent, so the fragment must come from newInstance.
                Serializable date = MealListFragment.this.requireArguments().getSerializable(MealListFragment.getArgDateKey());
                Intrinsics.checkNotNull(date);
                return ParametersHolderKt.parametersOf(date);
            }
        }
        Function0 parameters = new ParametersProducer();
        // Returns the fragment itself as the ViewModelStoreOwner, so the view model lives in this
        // fragment's store rather than the activity's.
        final class FragmentProducer extends Lambda implements Function0 {
            private final Fragment fragment;

            FragmentProducer(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Fragment invoke() {
                return this.fragment;
            }
        }
        Function0 fragment = new FragmentProducer(this);
        final class ViewModelProducer extends Lambda implements Function0 {
            private final Fragment fragment;
            private final Qualifier qualifier;
            private final Function0 ownerProducer;
            private final Function0 extrasProducer;
            private final Function0 parameters;

            ViewModelProducer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
                super(0);
                this.fragment = fragment;
                this.qualifier = qualifier;
                this.ownerProducer = ownerProducer;
                this.extrasProducer = extrasProducer;
                this.parameters = parameters;
            }

            @Override
            public final ViewModel invoke() {
                CreationExtras extras;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
                Function0 function0 = this.extrasProducer;
                // extrasProducer is null as constructed here, so this branch always falls back to
                // the fragment's default creation extras.
                if (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) {
                    extras = this.fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
                // The key is null and the qualifier is null, so the store holds one
                // MealListViewModel for this fragment, created with the date from the parameters
                // producer.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MealListViewModel.class), viewModelStore, null, extras, this.qualifier, scope, this.parameters);
            }
        }
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, null, fragment, null, parameters));
    }

    public static final String getArgDateKey() {
        return ARG_DATE;
    }

    private final MealListViewModel getViewModel() {
        return (MealListViewModel) this.viewModel.getValue();
    }

    private final void hideEmptyView() {
        EmptyStateBinding emptyState;
        FragmentMealListBinding binding = this.binding;
        // binding is null before onCreateView and after onDestroyView, and then this does nothing.
        // INVISIBLE rather than GONE, so the empty view keeps its layout space.
        View emptyView = (binding == null || (emptyState = binding.emptyState) == null) ? null : emptyState.emptyView;
        if (emptyView != null) {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The spinner is turned on by hand first, since a button click, unlike a swipe, does not show
     * it on its own.
     */
    private static final void onRetryClick(MealListFragment mealListFragment, View view) {
        mealListFragment.setRefreshing(true);
        mealListFragment.onRefresh();
    }

    /**
     * A SetRefreshing action only changes the spinner; an OpenMealDetail action starts the detail
     * screen; a ShowError action always stops the spinner but shows a toast only when its message
     * is non-null.
     */
    private static final void handleAction(MealListFragment mealListFragment, MealListAction mealListAction) {
        Intrinsics.checkNotNullParameter(mealListAction, "action");
        if (mealListAction instanceof MealListAction.SetRefreshing) {
            mealListFragment.setRefreshing(((MealListAction.SetRefreshing) mealListAction).isRefreshing());
            return;
        }
        if (mealListAction instanceof MealListAction.OpenMealDetail) {
            MealListAction.OpenMealDetail openMealDetail = (MealListAction.OpenMealDetail) mealListAction;
            mealListFragment.openMealDetail(openMealDetail.getMealId(), openMealDetail.getSharedView());
        } else if (mealListAction instanceof MealListAction.ShowError) {
            mealListFragment.setRefreshing(false);
            String message = ((MealListAction.ShowError) mealListAction).getMessage();
            if (message != null) {
                mealListFragment.showErrorToast(message);
            }
        }
    }

    /**
     * The adapter receives every state, including empty ones, so the list is cleared before the
     * empty view appears; an empty section list is what shows the empty view.
     */
    private static final void renderState(MealListFragment mealListFragment, MealListUiState mealListUiState) {
        mealListFragment.adapter.submitState(mealListUiState);
        if (!mealListUiState.getMealSectionList().isEmpty()) {
            mealListFragment.hideEmptyView();
        } else {
            Logger.log("showing empty view");
            mealListFragment.showEmptyView();
        }
    }

    private final void openMealDetail(String mealId, View sharedView) {
        Intent intent = new Intent(getContext(), MealDetailActivity.class);
        // The detail screen receives the meal id under the "MEAL_ID" extra.
        intent.putExtra("MEAL_ID", mealId);
        // The scene transition pairs sharedView with the name "shared_meal_image", so a view in
        // the detail activity needs that transition name for the shared animation to run.
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), sharedView, "shared_meal_image").toBundle());
    }

    private final void showErrorToast(String message) {
        // Errors that arrive while the fragment is not visible are dropped without a toast.
        if (isVisible()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing while there is no view binding, so an action that arrives without a view is
     * ignored.
     */
    private final void setRefreshing(boolean isRefreshing) {
        SwipeRefreshLayout swipeRefreshLayout;
        FragmentMealListBinding binding = this.binding;
        if (binding == null || (swipeRefreshLayout = binding.swipeRefresh) == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Counterpart of hideEmptyView; it also does nothing without a binding.
     */
    private final void showEmptyView() {
        EmptyStateBinding emptyState;
        FragmentMealListBinding binding = this.binding;
        View emptyView = (binding == null || (emptyState = binding.emptyState) == null) ? null : emptyState.emptyView;
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * bundleOf stores the LocalDate as a Serializable under the date key, which is where
         * ParametersProducer reads it back.
         */
        public final MealListFragment newInstance(LocalDate date) {
            Intrinsics.checkNotNullParameter(date, "date");
            MealListFragment mealListFragment = new MealListFragment();
            mealListFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(MealListFragment.getArgDateKey(), date)));
            return mealListFragment;
        }
    }

    @Override
    public void onRefresh() {
        getViewModel().refreshMeals();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SwipeRefreshLayout swipeRefreshLayout;
        Context context;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentMealListBinding inflated = FragmentMealListBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null && (swipeRefreshLayout = inflated.swipeRefresh) != null) {
            // The listener is this fragment, so a swipe ends in onRefresh.
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        FragmentMealListBinding binding = this.binding;
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            // The layout manager takes the container's context and receives null when there is no
            // container.
            if (container == null || (context = container.getContext()) == null) {
                context = null;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        FragmentMealListBinding binding2 = this.binding;
        RecyclerView recyclerView2 = binding2 != null ? binding2.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        FragmentMealListBinding binding3 = this.binding;
        if (binding3 != null) {
            return binding3.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here stops the helpers from touching a destroyed view hierarchy and
        // lets those views be freed while the fragment lives on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EmptyStateBinding emptyState;
        View retryButton;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentMealListBinding binding = this.binding;
        // The retry button sits inside the empty-state layout and is wired only when the binding
        // and that layout are present.
        if (binding != null && (emptyState = binding.emptyState) != null && (retryButton = emptyState.retryButton) != null) {
            retryButton.setOnClickListener(clicked -> MealListFragment.onRetryClick(this, clicked));
        }
        // Observing with the view lifecycle owner removes these observers at onDestroyView, so a
        // recreated view does not register a second set alongside the old one.
        getViewModel().getEvents().observe(getViewLifecycleOwner(), event -> MealListFragment.handleAction(this, (MealListAction) event));
        getViewModel().getMealsState().observe(getViewLifecycleOwner(), state -> MealListFragment.renderState(this, (MealListUiState) state));
    }
}
