package ui.composable;

import app.canteen.DetailModel;
import app.canteen.MealTag;
import app.canteen.PriceModel;

import app.calendar.FoodIconMapper;

import F.M_2;
import F.i0_2;

import G0.h_2;

import J.O0_2;
import J.k0_2;
import J.k_2;
import J.m_2;
import J.q0_2;
import J.s0_2;

import U.b_2;

import android.content.Context;

import androidx.compose.ui.platform.J_2;
import androidx.compose.ui.platform.a0_2;
import androidx.compose.ui.platform.w1_2;

import j$.time.LocalDate;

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

import m0.y_2;

import u.i_2;
import u.w_2;

import x.H_2;
import x.I_2;
import x.K_2;
import x.L_2;
import x.O_2;
import x.c_2;
import x.l_2;
import x.n_2;

/**
 * Holds the meal card composable and a sample meal for previewing it.
 */
public abstract class MealCardEntryKt {
    // Sample meal for previewing the card.
    private static final DetailModel PREVIEW_MEAL;

    static {
        // The preview date is taken once, when the class loads, so a long-running preview keeps
        // that day.
        LocalDate date = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(date, "now(...)");
        PriceModel price = new PriceModel("3.45 \u20ac / 4.75 \u20ac", null, null, null, null);
        // Three tags make the preview draw several icons in the tag row. A tag with no icon
        // mapping is skipped there.
        List tags = CollectionsKt.listOf(new MealTag[]{MealTag.BEEF, MealTag.PORK, MealTag.ALCOHOL});
        Map extras = MapsKt.emptyMap();
        PREVIEW_MEAL = new DetailModel("preview_meal_id",
                "A meal used for previewing the MealCardEntry Composable, which contains pork, beef, and alcohol", "6",
                "Mensa Siedepunkt", date, price, "MensaPlus special", null, tags, null, null, extras, false);
    }

    /**
     * id, mealName, mealDescriptors and both callbacks must be non-null, or the checks below
     * throw. imageUrl and description may be null. id is never drawn; it is only carried into the
     * restart lambda so a recomposition calls back with the same arguments.
     */
    public static final void MealCardEntry(String id, String imageUrl, String mealName, String description, List mealDescriptors, boolean isFavorite, Function0 onEntryClicked, Function0 onFavoriteButtonClicked, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mealName, "mealName");
        Intrinsics.checkNotNullParameter(mealDescriptors, "mealDescriptors");
        Intrinsics.checkNotNullParameter(onEntryClicked, "onEntryClicked");
        Intrinsics.checkNotNullParameter(onFavoriteButtonClicked, "onFavoriteButtonClicked");
        k_2 restartComposer = composer.q(-2115025552);
        if (m_2.M()) {
            m_2.X(-2115025552, changed, -1, "com.example.mensaplus.ui.composable.MealCardEntry (MealCardEntry.kt:38)");
        }
        float elevation = h_2.i(2);
        // Captures the parameters so the card body can be re-run on its own. changed is kept as
        // dirty for the change bits passed to the name text.
        final class CardContent extends Lambda implements Function2 {
            final String $description;
            final Function0 $onFavoriteButtonClicked;
            final String $mealName;
            final List<MealTag> $mealDescriptors;
            final boolean $isFavorite;
            final String $imageUrl;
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

            public final void Content(k_2 composer, int flags) {
                // Returns without drawing only when flags & 11 == 2 and t() is true. For example,
                // flags 2 gives 2 & 11 = 2, while flags 3 gives 3, which draws.
                if ((flags & 11) == 2 && composer.t()) {
                    composer.B();
                    return;
                }
                if (m_2.M()) {
                    m_2.X(1489817453, flags, -1, "com.example.mensaplus.ui.composable.MealCardEntry.<anonymous> (MealCardEntry.kt:45)");
                }
                U.h_2.a_2 emptyModifier = U.h_2.j;
                K_2 rowScope = K_2.a;
                final String url = this.$imageUrl;
                String name = this.$mealName;
                final int dirty = this.$$dirty;
                String desc = this.$description;
                final List<MealTag> tags = this.$mealDescriptors;
                Function0 onFavoriteClick = this.$onFavoriteButtonClicked;
                boolean favorite = this.$isFavorite;
                composer.f(693286680);
                c_2 arrangement = c_2.a;
                c_2.d_2 rowArrangement = arrangement.d();
                b_2.a_2 alignment = b_2.a;
                y_2 rowPolicy = H_2.a(rowArrangement, alignment.h(), composer, 0);
                composer.f(-1323940314);
                G0.e_2 density = (G0.e_2) composer.Q(a0_2.d());
                G0.p_2 layoutDirection = (G0.p_2) composer.Q(a0_2.g());
                w1_2 viewConfiguration = (w1_2) composer.Q(a0_2.i());
                o0.g_2.a_2 uiNode = o0.g_2.A;
                Function0 rowFactory = uiNode.a();
                Function3 rowContent = m0.q_2.a(emptyModifier);
                if (!(composer.w() instanceof J.f_2)) {
                    J.i_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.b(rowFactory);
                } else {
                    composer.F();
                }
                composer.u();
                k_2 rowUpdater = O0_2.a(composer);
                O0_2.b(rowUpdater, rowPolicy, uiNode.d());
                O0_2.b(rowUpdater, density, uiNode.b());
                O0_2.b(rowUpdater, layoutDirection, uiNode.c());
                O0_2.b(rowUpdater, viewConfiguration, uiNode.f());
                composer.i();
                rowContent.invoke(s0_2.a(s0_2.b(composer)), composer, 0);
                composer.f(2058660585);
                // A null or blank URL gets a 16 dp spacer instead of an image, so the text column
                // keeps the same start inset.
                if (url == null || StringsKt.isBlank(url)) {
                    composer.f(139828624);
                    O_2.a(L_2.r(emptyModifier, h_2.i(16)), composer, 6);
                    composer.L();
                } else {
                    composer.f(139827443);
                    p2.g_2.a_2 requestBuilder = new p2.g_2.a_2((Context) composer.Q(J_2.g()));
                    requestBuilder.d(url);
                    requestBuilder.c(true);
                    f2.a_2 coilPainter = f2.f_2.a(requestBuilder.a(), null, null, m0.f_2.a.a(), 0, composer, 3080, 22);
                    float imagePadding = 16;
                    // The image is 100 x 80 dp, inside 16 dp of padding.
                    w_2.a(coilPainter, null, W.c_2.a(L_2.p(x.y_2.i(emptyModifier, h_2.i(imagePadding)), h_2.i(100), h_2.i(80)), M_2.a.b(composer, M_2.b).c()), null, m0.f_2.a.a(), 0.0f, null, composer, 24624, 104);
                    // On the error state the message is logged and a fallback drawable is drawn
                    // after the failed image, not in place of it. The state is read during
                    // composition, so the fallback only appears once a recomposition sees the
                    // error.
                    if (coilPainter.z() instanceof f2.a_2.c_2.b_2) {
                        r7.a_2.b("MealCardEntry: Loading picture error");
                        w_2.a(r0.c_2.d(2131230891, composer, 6), null, null, null, m0.f_2.a.a(), 0.0f, null, composer, 24632, 108);
                    }
                    composer.L();
                }
                float spacing = 16;
                U.h_2 columnModifier = x.y_2.m(emptyModifier, 0.0f, h_2.i(spacing), h_2.i(spacing), h_2.i(8), 1, null);
                composer.f(-483455358);
                y_2 columnPolicy = l_2.a(arrangement.e(), alignment.g(), composer, 0);
                composer.f(-1323940314);
                G0.e_2 columnDensity = (G0.e_2) composer.Q(a0_2.d());
                G0.p_2 columnLayoutDirection = (G0.p_2) composer.Q(a0_2.g());
                w1_2 columnViewConfiguration = (w1_2) composer.Q(a0_2.i());
                Function0 columnFactory = uiNode.a();
                Function3 columnContent = m0.q_2.a(columnModifier);
                if (!(composer.w() instanceof J.f_2)) {
                    J.i_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.b(columnFactory);
                } else {
                    composer.F();
                }
                composer.u();
                k_2 columnUpdater = O0_2.a(composer);
                O0_2.b(columnUpdater, columnPolicy, uiNode.d());
                O0_2.b(columnUpdater, columnDensity, uiNode.b());
                O0_2.b(columnUpdater, columnLayoutDirection, uiNode.c());
                O0_2.b(columnUpdater, columnViewConfiguration, uiNode.f());
                composer.i();
                columnContent.invoke(s0_2.a(s0_2.b(composer)), composer, 0);
                composer.f(2058660585);
                n_2 columnScope = n_2.a;
                // ((dirty >> 6) & 14) | 48 moves bits 7 to 9 of dirty, which belong to mealName as
                // the third parameter, into bits 1 to 3 for the first argument of i0_2.b. For
                // example, 256 >> 6 = 4 and 4 & 14 = 4. Reordering MealCardEntry's parameters
                // breaks this shift.
                i0_2.b(name, L_2.t(L_2.k(emptyModifier, 0.0f, 1, null), null, false, 3, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, M_2.a.c(composer, M_2.b).a(), composer, ((dirty >> 6) & 14) | 48, 0, 65532);
                O_2.a(L_2.l(emptyModifier, h_2.i(spacing)), composer, 6);
                U.h_2 tagRowModifier = L_2.k(emptyModifier, 0.0f, 1, null);
                b_2.c_2 verticalAlignment = alignment.e();
                c_2.d_2 tagRowArrangement = arrangement.d();
                composer.f(693286680);
                y_2 tagRowPolicy = H_2.a(tagRowArrangement, verticalAlignment, composer, 54);
                composer.f(-1323940314);
                G0.e_2 tagRowDensity = (G0.e_2) composer.Q(a0_2.d());
                G0.p_2 tagRowLayoutDirection = (G0.p_2) composer.Q(a0_2.g());
                w1_2 tagRowViewConfiguration = (w1_2) composer.Q(a0_2.i());
                Function0 tagRowFactory = uiNode.a();
                Function3 tagRowContent = m0.q_2.a(tagRowModifier);
                if (!(composer.w() instanceof J.f_2)) {
                    J.i_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.b(tagRowFactory);
                } else {
                    composer.F();
                }
                composer.u();
                k_2 tagRowUpdater = O0_2.a(composer);
                O0_2.b(tagRowUpdater, tagRowPolicy, uiNode.d());
                O0_2.b(tagRowUpdater, tagRowDensity, uiNode.b());
                O0_2.b(tagRowUpdater, tagRowLayoutDirection, uiNode.c());
                O0_2.b(tagRowUpdater, tagRowViewConfiguration, uiNode.f());
                composer.i();
                tagRowContent.invoke(s0_2.a(s0_2.b(composer)), composer, 0);
                composer.f(2058660585);
                // A null description is shown as empty text, so that text element is composed in
                // both cases.
                if (desc == null) {
                    desc = "";
                }
                i0_2.b(desc, I_2.a(rowScope, emptyModifier, 1.0f, false, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, M_2.a.c(composer, M_2.b).d(), composer, 0, 0, 65532);
                composer.f(1461130910);
                // Each tag gets its own start/end pair, so the number of drawn icons can change
                // between compositions. Tags for which iconFor returns null produce nothing.
                for (final MealTag mealTag : tags) {
                    final Number iconRes = FoodIconMapper.INSTANCE.iconFor(mealTag);
                    composer.f(1461131007);
                    if (iconRes != null) {
                        w_2.a(r0.c_2.d(iconRes.intValue(), composer, 0), null, W.a_2.a(L_2.o(emptyModifier, h_2.i(25)), 0.78f), null, m0.f_2.a.d(), 0.0f, null, composer, 25016, 104);
                    }
                    composer.L();
                }
                composer.L();
                composer.f(1157296644);
                // The click wrapper is rebuilt only when onFavoriteClick changes or nothing has
                // been stored yet. Otherwise the stored instance is reused across recompositions.
                boolean callbackChanged = composer.O(onFavoriteClick);
                Object onClick = composer.g();
                if (callbackChanged || onClick == k_2.a.a()) {
                    onClick = new FavoriteClickAction(onFavoriteClick);
                    composer.H(onClick);
                }
                composer.L();
                F.H_2.a((Function0) onClick, null, false, null, Q.c_2.b(composer, 1893189331, true, new FavoriteIconContent(favorite)), composer, 24576, 14);
                // Each L() or M() here pairs with an f() or s() call made when a layout opened.
                // The three blocks of four close the tag row, the column and the outer row,
                // innermost first. The counts must stay matched with the openings above.
                composer.L();
                composer.M();
                composer.L();
                composer.L();
                composer.L();
                composer.M();
                composer.L();
                composer.L();
                composer.L();
                composer.M();
                composer.L();
                composer.L();
                if (m_2.M()) {
                    m_2.W();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                Content((k_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The whole card, at full width, calls onEntryClicked when tapped. Key 1489817453 must
        // equal the key that CardContent passes to m_2.X.
        F.f_2.a(L_2.k(i_2.e(U.h_2.j, false, null, null, onEntryClicked, 7, null), 0.0f, 1, null), null, 0L, 0L, null, elevation, Q.c_2.b(restartComposer, 1489817453, true, new CardContent()), restartComposer, 1769472, 30);
        if (m_2.M()) {
            m_2.W();
        }
        // With no scope there is nothing to register, so no restart lambda is created.
        q0_2 scope = restartComposer.y();
        if (scope == null) {
            return;
        }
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

            public final void Content(k_2 composer, int flags) {
                // changed | 1 sets bit 0 before it is passed on. For example, 4 becomes 5.
                MealCardEntryKt.MealCardEntry(this.$id, this.$imageUrl, this.$mealName, this.$description, this.$mealDescriptors, this.$isFavorite, this.$onEntryClicked, this.$onFavoriteButtonClicked, composer, k0_2.a(this.$$changed | 1));
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                Content((k_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        scope.a(new Recompose());
    }
}
