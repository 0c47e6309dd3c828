/*
 * Renders one meal entry with Compose. MealCardEntry checks its non-null arguments, opens a
 * restart group and hands F.f_2.a a composable lambda, CardContent. That lambda lays out a row
 * holding the meal picture, or a spacer when there is no URL, followed by a column with the name
 * and then a row of description, food-tag icons and a favorite IconButton. If the restart group
 * yields a scope, MealCardEntry registers Recompose there, which calls MealCardEntry again with
 * the captured arguments. FavoriteClickAction and FavoriteIconContent supply the button's
 * remembered click handler and its star icon.
 */
package ui.composable;

import app.canteen.DetailModel;
import app.canteen.MealTag;
import app.canteen.PriceModel;

import app.calendar.FoodIconMapper;

import F.i0_2;

import G0.h_2;

import J.O0_2;
import J.s0_2;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import coil.compose.AsyncImagePainter;
import coil.request.ImageRequest;

import com.ixlero.mensaplus.R;

import java.time.LocalDate;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import timber.log.Timber;

import u.i_2;

import x.I_2;
import x.L_2;

public abstract class MealCardEntryKt {
    // Sample meal for previewing the card.
    private static final DetailModel PREVIEW_MEAL;

    static {
        // The date is taken once, when the class initializes, so the sample keeps that day however
        // long the process runs.
        LocalDate date = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(date, "now(...)");
        PriceModel price = new PriceModel("3.45 \u20ac / 4.75 \u20ac", null, null, null, null);
        // Three tags are listed, so a preview shows one icon in the tag row for each of them that
        // FoodIconMapper maps to a drawable.
        List tags = CollectionsKt.listOf(new MealTag[]{MealTag.BEEF, MealTag.PORK, MealTag.ALCOHOL});
        Map extras = MapsKt.emptyMap();
        PREVIEW_MEAL = new DetailModel("preview_meal_id",
                "A meal used for previewing the MealCardEntry Composable, which contains pork, beef, and alcohol", "6",
                "Mensa Siedepunkt", date, price, "MensaPlus special", null, tags, null, null, extras, false);
    }

    /**
     * imageUrl and description may be null, unlike the five checked parameters. changed carries
     * the caller's change flags, which CardContent shifts to build the name text's flags and which
     * Recompose passes back on restart.
     */
    public static final void MealCardEntry(String id, String imageUrl, String mealName, String description, List mealDescriptors, boolean isFavorite, Function0 onEntryClicked, Function0 onFavoriteButtonClicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mealName, "mealName");
        Intrinsics.checkNotNullParameter(mealDescriptors, "mealDescriptors");
        Intrinsics.checkNotNullParameter(onEntryClicked, "onEntryClicked");
        Intrinsics.checkNotNullParameter(onFavoriteButtonClicked, "onFavoriteButtonClicked");
        // The restart group opened here with key -2115025552 is closed by endRestartGroup further
        // down, and the same key tags the trace event.
        Composer restartComposer = composer.startRestartGroup(-2115025552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2115025552, changed, -1, "com.example.mensaplus.ui.composable.MealCardEntry (MealCardEntry.kt:38)");
        }
        float elevation = h_2.i(2);
        // Card body lambda. Its instance initializer copies the enclosing method's arguments into
        // fields, so Content can still read them when Compose invokes the lambda after
        // MealCardEntry has returned.
        final class CardContent extends Lambda implements Function2 {
            final String $description;
            final Function0 $onFavoriteButtonClicked;
            final String $mealName;
            final List<MealTag> $mealDescriptors;
            final boolean $isFavorite;
            final String $imageUrl;
            /**
             * Holds the caller's changed flags; Content shifts them to derive the flags for the
             * meal name text.
             */
            final int $$dirty;

            {
                this.$imageUrl = imageUrl;
                this.$mealName = mealName;
                this.$$dirty = changed;
                this.$description = description;
                this.$mealDescriptors = mealDescriptors;
                this.$onFavoriteButtonClicked = onFavoriteButtonClicked;
                this.$isFavorite = isFavorite;
            }

            CardContent() {
                super(2);
            }

            public final void Content(Composer composer, int flags) {
                // Returns without drawing only when flags & 11 == 2 and the composer is skipping. For example,
                // flags 2 gives 2 & 11 = 2, while flags 3 gives 3, which draws.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1489817453, flags, -1, "com.example.mensaplus.ui.composable.MealCardEntry.<anonymous> (MealCardEntry.kt:45)");
                }
                Modifier.Companion emptyModifier = Modifier.Companion;
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                final String url = this.$imageUrl;
                String name = this.$mealName;
                final int dirty = this.$$dirty;
                String desc = this.$description;
                final List<MealTag> tags = this.$mealDescriptors;
                Function0 onFavoriteClick = this.$onFavoriteButtonClicked;
                boolean favorite = this.$isFavorite;
                // The outer row opens replaceable group 693286680 and then group -1323940314
                // around its layout node, and both stay open until the closing calls at the end of
                // Content.
                composer.startReplaceableGroup(693286680);
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.Horizontal rowArrangement = arrangement.getStart();
                Alignment.Companion alignment = Alignment.Companion;
                // The outer row places its children from the start edge, aligned to the top.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, alignment.getTop(), composer, 0);
                composer.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read from composition
                // locals and written onto the node below, so the row follows the current screen
                // settings.
                Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0 rowFactory = uiNode.getConstructor();
                Function3 rowMaterializer = LayoutKt.materializerOf(emptyModifier);
                // invalidApplier is called when the composer's applier is not an Applier. After
                // that a node is created only while the composer is inserting; otherwise the
                // existing node is reused.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                // Reusing is turned off while the updater writes the measure policy and locals,
                // and turned back on before the row's children compose.
                composer.disableReusing();
                Composer rowUpdater = O0_2.a(composer);
                O0_2.b(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                O0_2.b(rowUpdater, density, uiNode.getSetDensity());
                O0_2.b(rowUpdater, layoutDirection, uiNode.getSetLayoutDirection());
                O0_2.b(rowUpdater, viewConfiguration, uiNode.getSetViewConfiguration());
                composer.enableReusing();
                // The materializer receives the empty Modifier.Companion, so the outer row carries
                // no modifier of its own.
                rowMaterializer.invoke(s0_2.a(s0_2.b(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                // A null, empty or whitespace-only URL, such as "  ", gives a spacer instead of a
                // picture, and no image request is built.
                if (url == null || StringsKt.isBlank(url)) {
                    // Each branch uses its own group key, 139828624 here and 139827443 below, so
                    // Compose tracks them as distinct groups when the URL switches between blank
                    // and set.
                    composer.startReplaceableGroup(139828624);
                    SpacerKt.Spacer(L_2.r(emptyModifier, h_2.i(16)), composer, 6);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(139827443);
                    // The request is built from LocalContext with crossfade on, and the painter
                    // returned for it exposes a load state that is checked below.
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    requestBuilder.data(url);
                    requestBuilder.crossfade(true);
                    AsyncImagePainter coilPainter = f2.f_2.a(requestBuilder.build(), null, null, ContentScale.Companion.getCrop(), 0, composer, 3080, 22);
                    float imagePadding = 16;
                    // The picture is cropped and clipped to the small shape of the current
                    // MaterialTheme.
                    ImageKt.Image(coilPainter, null, ClipKt.clip(L_2.p(x.y_2.i(emptyModifier, h_2.i(imagePadding)), h_2.i(100), h_2.i(80)), MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getSmall()), null, ContentScale.Companion.getCrop(), 0.0f, null, composer, 24624, 104);
                    // The painter state is read during composition, so the error image appears
                    // only when a composition sees Error. It is drawn in addition to the picture,
                    // and the message is logged again on each such composition.
                    if (coilPainter.getState() instanceof AsyncImagePainter.State.Error) {
                        Timber.e("MealCardEntry: Loading picture error");
                        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_image_error, composer, 6), null, null, null, ContentScale.Companion.getCrop(), 0.0f, null, composer, 24632, 108);
                    }
                    composer.endReplaceableGroup();
                }
                float spacing = 16;
                Modifier columnModifier = x.y_2.m(emptyModifier, 0.0f, h_2.i(spacing), h_2.i(spacing), h_2.i(8), 1, null);
                composer.startReplaceableGroup(-483455358);
                // The column stacks the name, a spacer and the tag row from the top, aligned to
                // the start.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density columnDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection columnLayoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0 columnFactory = uiNode.getConstructor();
                Function3 columnMaterializer = LayoutKt.materializerOf(columnModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                Composer columnUpdater = O0_2.a(composer);
                O0_2.b(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
                O0_2.b(columnUpdater, columnDensity, uiNode.getSetDensity());
                O0_2.b(columnUpdater, columnLayoutDirection, uiNode.getSetLayoutDirection());
                O0_2.b(columnUpdater, columnViewConfiguration, uiNode.getSetViewConfiguration());
                composer.enableReusing();
                columnMaterializer.invoke(s0_2.a(s0_2.b(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                // The flags argument keeps the caller's bits for mealName by shifting dirty right
                // by 6, masking with 14 and adding 48. For example, dirty = 256 gives 256 >> 6 =
                // 4, then 4 & 14 = 4, then 4 | 48 = 52.
                i0_2.b(name, L_2.t(L_2.k(emptyModifier, 0.0f, 1, null), null, false, 3, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBody1(), composer, ((dirty >> 6) & 14) | 48, 0, 65532);
                SpacerKt.Spacer(L_2.l(emptyModifier, h_2.i(spacing)), composer, 6);
                Modifier tagRowModifier = L_2.k(emptyModifier, 0.0f, 1, null);
                Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
                Arrangement.Horizontal tagRowArrangement = arrangement.getStart();
                composer.startReplaceableGroup(693286680);
                // The tag row centers its children vertically, so the description text, the icons
                // and the star button line up on one axis.
                MeasurePolicy tagRowPolicy = RowKt.rowMeasurePolicy(tagRowArrangement, verticalAlignment, composer, 54);
                composer.startReplaceableGroup(-1323940314);
                Density tagRowDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection tagRowLayoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration tagRowViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0 tagRowFactory = uiNode.getConstructor();
                Function3 tagRowMaterializer = LayoutKt.materializerOf(tagRowModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tagRowFactory);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                Composer tagRowUpdater = O0_2.a(composer);
                O0_2.b(tagRowUpdater, tagRowPolicy, uiNode.getSetMeasurePolicy());
                O0_2.b(tagRowUpdater, tagRowDensity, uiNode.getSetDensity());
                O0_2.b(tagRowUpdater, tagRowLayoutDirection, uiNode.getSetLayoutDirection());
                O0_2.b(tagRowUpdater, tagRowViewConfiguration, uiNode.getSetViewConfiguration());
                composer.enableReusing();
                tagRowMaterializer.invoke(s0_2.a(s0_2.b(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                // A null description is replaced by an empty string, so the text call always
                // receives a non-null value and the icons after it are still laid out.
                if (desc == null) {
                    desc = "";
                }
                i0_2.b(desc, I_2.a(rowScope, emptyModifier, 1.0f, false, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getCaption(), composer, 0, 0, 65532);
                // The whole tag loop sits in one replaceable group and each tag adds an inner
                // group, so a change in the number of tags stays inside this outer group.
                composer.startReplaceableGroup(1461130910);
                for (final MealTag mealTag : tags) {
                    // Tags for which FoodIconMapper returns null draw nothing. For example, three
                    // tags of which one has no icon show two icons.
                    final Number iconRes = FoodIconMapper.INSTANCE.iconFor(mealTag);
                    composer.startReplaceableGroup(1461131007);
                    if (iconRes != null) {
                        // Each tag icon is fitted into its box and drawn at 0.78 alpha.
                        ImageKt.Image(PainterResources_androidKt.painterResource(iconRes.intValue(), composer, 0), null, AlphaKt.alpha(L_2.o(emptyModifier, h_2.i(25)), 0.78f), null, ContentScale.Companion.getFit(), 0.0f, null, composer, 25016, 104);
                    }
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
                // The click handler is remembered in this slot and rebuilt only when the callback
                // changes or nothing has been stored yet. Recompositions with the same callback
                // therefore hand IconButton the same FavoriteClickAction instance.
                composer.startReplaceableGroup(1157296644);
                boolean callbackChanged = composer.changed(onFavoriteClick);
                Object onClick = composer.rememberedValue();
                if (callbackChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new FavoriteClickAction(onFavoriteClick);
                    composer.updateRememberedValue(onClick);
                }
                composer.endReplaceableGroup();
                // The icon lambda gets key 1893189331, and a fresh FavoriteIconContent carries the
                // current favorite flag into it on each composition.
                IconButtonKt.IconButton((Function0) onClick, null, false, null, (Function2) ComposableLambdaKt.composableLambda(composer, 1893189331, true, new FavoriteIconContent(favorite)), composer, 24576, 14);
                // Each endReplaceableGroup() or endNode() here pairs with a start call made when a layout opened.
                // The three blocks of four close the tag row, the column and the outer row,
                // innermost first. The counts must stay matched with the openings above.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                Content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // The whole card, at full width, calls onEntryClicked when tapped. Key 1489817453 must
        // equal the key that CardContent passes to traceEventStart.
        F.f_2.a(L_2.k(i_2.e(Modifier.Companion, false, null, null, onEntryClicked, 7, null), 0.0f, 1, null), null, 0L, 0L, null, elevation, (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1489817453, true, new CardContent()), restartComposer, 1769472, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when this call needs no restart scope, and then no restart
        // lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Restart lambda kept by the scope. When Compose recomposes this call on its own, it
        // replays MealCardEntry with the arguments captured here and the original changed flags.
        final class Recompose extends Lambda implements Function2 {
            final String $description;
            final String $id;
            final String $imageUrl;
            final int $$changed;
            final Function0 $onEntryClicked;
            final Function0 $onFavoriteButtonClicked;
            final String $mealName;
            final List<MealTag> $mealDescriptors;
            final boolean $isFavorite;

            {
                this.$id = id;
                this.$imageUrl = imageUrl;
                this.$mealName = mealName;
                this.$description = description;
                this.$mealDescriptors = mealDescriptors;
                this.$isFavorite = isFavorite;
                this.$onEntryClicked = onEntryClicked;
                this.$onFavoriteButtonClicked = onFavoriteButtonClicked;
                this.$$changed = changed;
            }

            Recompose() {
                super(2);
            }

            public final void Content(Composer composer, int flags) {
                // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, so the
                // replayed call is marked as forced rather than skippable.
                MealCardEntryKt.MealCardEntry(this.$id, this.$imageUrl, this.$mealName, this.$description, this.$mealDescriptors, this.$isFavorite, this.$onEntryClicked, this.$onFavoriteButtonClicked, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                Content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // A new Recompose is stored every time MealCardEntry completes with a scope, so a restart
        // uses the arguments from the latest call.
        scope.updateScope(new Recompose());
    }
}
