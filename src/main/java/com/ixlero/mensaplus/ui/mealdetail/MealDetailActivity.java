/*
 * Shows the details of one meal whose id arrives as the MEAL_ID intent extra and is handed to a
 * lazily created view model as its parameter. The view model's state LiveData drives the screen. A
 * showing state fills the toolbar, date, price, name, favourite icon, image and note sections, and
 * stores the favourite and share callbacks; the empty state shows a not-available text. The share
 * menu item is visible only once a share callback is stored, and tapping it passes the last loaded
 * image bitmap to that callback. Separate share events from the view model open the system share
 * chooser with a text summary.
 */
package com.ixlero.mensaplus.ui.mealdetail;

import databinding.MealDetailBinding;
import databinding.SectionItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ShareCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.calendar.TimeSlots;

import com.ixlero.mensaplus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;

import compat.BiConsumerWrapper;

import com.bumptech.glide.load.DataSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.request.RequestListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.request.target.Target;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import java.util.List;
import java.util.Map;

import base.BaseActivity;
import base.SingleLiveEvent;

public final class MealDetailActivity extends BaseActivity {
    /**
     * Last bitmap delivered by the image load listener; it stays null until an image has loaded,
     * and it is what the share callback receives.
     */
    private Bitmap sharedBitmap;
    /**
     * Set in onCreate before setupViews or any observer runs, since those read views through it.
     */
    private MealDetailBinding binding;
    /**
     * Saved in onCreateOptionsMenu so onPrepareOptionsMenu can show or hide it.
     */
    private MenuItem shareMenuItem;
    /**
     * Callbacks taken from the latest showing state; both stay null until one arrives, and
     * shareAction decides whether the share item is visible.
     */
    private Function0 favoriteAction;
    private Function1 shareAction;
    /**
     * Created on first use without synchronization, so it is meant to be read from one thread; it
     * is first read in onCreate, where the intent is available.
     */
    private final Lazy viewModel$delegate;

    public static final int $stable = 8;
    public static final MealDetailActivity.Companion Companion = new Companion(null);

    public MealDetailActivity() {
        // Supplies the view model's parameters: the meal id passed in the intent
        class MealIdSupplier extends Lambda implements Function0 {
            MealIdSupplier() {
                super(0);
            }

            @Override
            public ParametersHolder invoke() {
                // checkNotNull throws when the extra is missing, so this activity must be started
                // with a MEAL_ID string.
                String mealId = MealDetailActivity.this.getIntent().getStringExtra("MEAL_ID");
                Intrinsics.checkNotNull(mealId);
                return ParametersHolderKt.parametersOf(mealId);
            }
        }
        MealIdSupplier supplier = new MealIdSupplier();
        // ViewModelInitializer resolves the view model with no qualifier and with the default
        // creation extras, passing the meal id as its parameter.
        this.viewModel$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(
                        this,
                        null,
                        null,
                        supplier
                )
        );
    }

    private MealDetailViewModel getViewModel() {
        return (MealDetailViewModel)this.viewModel$delegate.getValue();
    }


    /**
     * For example, canteen "North", date "Mon", meal "Soup" and detail link u give the text "North
     * @ Mon: Soup u", sent as plain text only.
     */
    private void shareMeal(String canteenName, String urlDetail, String mealName, String dateString) {
        // Text for sharing
        final String  shareText = canteenName + " @ " + dateString + ": " + mealName + " " + urlDetail;

        // Prepare for sharing...
        ShareCompat.IntentBuilder
                .from(this)
                .setText(shareText)
                .setType("text/plain")
                .setChooserTitle(R.string.detail_share_how_to)
                .startChooser();
    }

    /**
     * Rebuilds the sections container. Old views are removed first so repeated state updates do
     * not stack sections, then one section titled with its key is added per map entry, in the
     * map's iteration order. A null map leaves the container empty.
     */
    private void showSections(Map sections) {
        LinearLayout container = this.binding.sectionsContainer;
        if (container != null) {
            container.removeAllViews();

            if (sections != null) {
                // The wrapper adapts the two-argument function to the consumer that Map.forEach
                // expects.
                sections.forEach(new BiConsumerWrapper(new Function2() {
                    public final void appendSection(final String key, final List items) {
                        Intrinsics.checkNotNullParameter(key, "key");
                        Intrinsics.checkNotNullParameter(items, "items");
                        // Inflated with the container as parent for layout parameters but not
                        // attached; addView below attaches it.
                        SectionItemBinding sectionBinding = SectionItemBinding.inflate(MealDetailActivity.this.getLayoutInflater(), (ViewGroup)container, false);
                        Intrinsics.checkNotNullExpressionValue(sectionBinding, "inflate(...)");
                        sectionBinding.title.setText((CharSequence)key);
                        // The items are joined one per line, each prefixed by PrefixFormatter,
                        // with no overall prefix or suffix. A limit of -1 means no truncation, so
                        // the "..." marker is not used; items Soy and Gluten give the two lines "
                        // - Soy" and " - Gluten".
                        TextView body = sectionBinding.body;
                        // Text formatter here
                        body.setText((CharSequence)CollectionsKt.joinToString((Iterable)items, (CharSequence)"\n", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", PrefixFormatter.INSTANCE));
                        container.addView(sectionBinding.getRoot());
                    }
                    @Override
                    public Object invoke(Object key, Object items) {
                        appendSection((String) key, (List) items);
                        return Unit.INSTANCE;
                    }
                }));
            }
        }

    }

    /**
     * Loads the image as a bitmap with no placeholder into the meal image view, applying the
     * request options returned by TimeSlots.currentTimeSlot().
     */
    private void loadImage(String url) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();

        requestBuilder.placeholder(null).load(url).apply(TimeSlots.currentTimeSlot())
                .listener(
                        new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide as usual.
                                return false;
                            }

                            // Keeps the decoded bitmap for sharing; returning false lets Glide
                            // still put it into the image view.
                            public boolean onBitmapReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                setSharedBitmap(MealDetailActivity.this, resource);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // The request is built with asBitmap, so the untyped resource is
                                // cast to a Bitmap and routed to onBitmapReady.
                                return this.onBitmapReady((Bitmap)resource, model, target, dataSource, isFirstResource);
                            }
                        }
                ).into(this.binding.mealImage);
    }

    // Calls the section callback with one map entry
    private static void invokeSections(Function2 function, Object key, Object items) {
        // Throws if the function is null; otherwise it forwards one entry's key and items to it.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(key, items);
    }

    /**
     * Static forwarders like this let the observer classes in onCreate reach the activity's
     * private methods.
     */
    private static final void renderState(MealDetailActivity this$0, MealDetailState.Showing state) {
        this$0.renderContent(state);
    }

    /**
     * Called from the image load listener when a bitmap is ready.
     */
    private static void setSharedBitmap(MealDetailActivity this$0, Bitmap bitmap) {
        this$0.sharedBitmap = bitmap;
    }

    private static final void showEmpty(MealDetailActivity this$0) {
        this$0.showNotAvailable();
    }

    private static final void handleShareAction(MealDetailActivity this$0, String canteenName, String urlDetail, String mealName, String dateString) {
        this$0.shareMeal(canteenName, urlDetail, mealName, dateString);
    }

    private void setupViews() {
        this.setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // With an image 600 pixels tall, scrolling to 600 or further hides the FAB and scrolling
        // back to 599 shows it again.
        this.binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Hide the FAB once the image has been scrolled past
            if(scrollY>=this.binding.mealImage.getHeight()) {
                this.binding.fab.hide();
            }else{
                this.binding.fab.show();
            }


        });
        this.binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // favoriteAction holds the favourite toggle from the last Showing state. It is null
                // before one arrives, so taps do nothing.
                if (MealDetailActivity.this.favoriteAction != null) {
                    MealDetailActivity.this.favoriteAction.invoke();
                }
            }
        });
        // Starts visible, before any scrolling happens.
        this.binding.fab.show();
    }

    /**
     * Called for each new showing state, so each setter overwrites the values of the previous one.
     */
    private void renderContent(MealDetailState.Showing state) {
        // Information Rendering (Directly update View)
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((CharSequence)state.getCanteenName());
        }

        this.binding.dateText.setText((CharSequence)state.getDate());

        TextView priceText = this.binding.priceText;
        String price = state.getPrice();
        // A null price shows the meal_na string instead.
        if (price == null) {
            price = this.getString(R.string.meal_na);
        }

        priceText.setText((CharSequence)price);

        this.binding.nameText.setText((CharSequence)state.getName());
        this.updateFavoriteIcon(state.isFavorite());
        this.loadImage(state.getUrlPic());
        this.showSections(state.getNotes());

        // Actions
        this.favoriteAction = state.getOnFavoriteClicked();
        // Storing these enables the FAB taps and, through the menu refresh below, the share item.
        this.shareAction  = state.getOnShareClicked();
        // Makes the system call onPrepareOptionsMenu again, so the share item's visibility follows
        // shareAction.
        this.invalidateOptionsMenu();
    }

    private void updateFavoriteIcon(final boolean isFavorite) {
        if(isFavorite){
            this.binding.fab.setImageResource(R.drawable.ic_favorite_white_24);
        }else{
            this.binding.fab.setImageResource(R.drawable.ic_favorite_border_white_24);
        }
    }

    /**
     * Only the name text changes; the other views keep whatever they showed before.
     */
    private void showNotAvailable() {
        this.binding.nameText.setText((CharSequence)this.getString(R.string.be_na));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setupViews and before any observer can fire, since all of them use the
        // binding.
        this.binding = MealDetailBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(...)");
        this.setContentView((View)this.binding.getRoot());
        this.setupViews();

        // Screen state
        LiveData< MealDetailState> screenState = this.getViewModel().getMealState();
        class StateObserver extends Lambda implements Function1 {
            StateObserver() {
                super(1);
            }

            public final void onState(final MealDetailState state) {
                // Empty is matched by equality with its single instance; states that are neither
                // Empty nor Showing are ignored.
                if (Intrinsics.areEqual(state, MealDetailState.Empty.INSTANCE)) {
                    showEmpty(MealDetailActivity.this);
                } else if (state instanceof MealDetailState.Showing) {
                    renderState(MealDetailActivity.this, (MealDetailState.Showing)state);
                }
            }
            @Override
            public Object invoke(Object state) {
                onState((MealDetailState) state);
                return Unit.INSTANCE;
            }
        }
        // The activity is the lifecycle owner, so updates are delivered only while it is started,
        // and the observer is removed when it is destroyed.
        Observer stateObserver = new FunctionObserver(new StateObserver());
        screenState.observe(this, stateObserver);

        // One-off share events
        SingleLiveEvent actionEvents = this.getViewModel().getShareEvent();

        class ActionObserver extends Lambda implements Function1 {
            ActionObserver() {
                super(1);
            }

            public final void onAction(final MealDetailEvent action) {
                // Throws if a null event is delivered; events other than OpenShare are ignored.
                Intrinsics.checkNotNullParameter(action, "action");
                if (action instanceof MealDetailEvent.OpenShare) {
                    handleShareAction(MealDetailActivity.this, ((MealDetailEvent.OpenShare)action).getCanteenName(), ((MealDetailEvent.OpenShare)action).getUrlDetail(), ((MealDetailEvent.OpenShare)action).getMealName(), ((MealDetailEvent.OpenShare)action).getDateString());
                }

            }
            @Override
            public Object invoke(Object action) {
                onAction((MealDetailEvent) action);
                return Unit.INSTANCE;
            }

        }

        Observer actionObserver = new FunctionObserver(new ActionObserver());
        actionEvents.observe(this, actionObserver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.menu_detail, menu);

        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        Intrinsics.checkNotNullExpressionValue(shareMenuItem, "findItem(...)");
        // Kept for onPrepareOptionsMenu, which throws if this method has not run yet.
        this.shareMenuItem = shareMenuItem;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Handles the up arrow enabled in setupViews by calling navigateUp.
            this.navigateUp();
            return true;
        }
        if (itemId == R.id.action_share) {
            // Does nothing until a showing state has set shareAction, and the bitmap may still be
            // null if the image has not loaded; control then falls through to the superclass,
            // whose result is returned.
            if (this.shareAction  != null) {
                this.shareAction .invoke(this.sharedBitmap);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem item = this.shareMenuItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareMenuItem");
        }

        // The item is hidden while shareAction is null, that is, before the first showing state
        // arrives.
        item.setVisible(this.shareAction != null);
        return super.onPrepareOptionsMenu(menu);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
