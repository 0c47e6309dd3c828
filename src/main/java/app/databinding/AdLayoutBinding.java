/*
 * Looks up the native ad card's child views once and keeps them as public fields. inflate creates
 * the card from the ad layout without attaching it, adds it to the parent only when asked, and
 * then binds it. bind casts the given root to MaterialCardView and resolves each child by id
 * through ViewBindings.require. mealCard is the same object as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.ixlero.mensaplus.R;
import databinding.ViewBindings;

/** View binding for layout/ad_layout. */
public final class AdLayoutBinding {
    private final MaterialCardView rootView;
    public final TextView adBody;
    public final NativeAdView adNativeAdview;
    public final TextView adPrice;
    public final RatingBar adRatingBar;
    public final ImageView adThumbnail;
    public final TextView adTitle;
    public final MaterialCardView mealCard;

    private AdLayoutBinding(MaterialCardView rootView) {
        this.rootView = rootView;
        this.adBody = ViewBindings.require(rootView, R.id.ad_body);
        this.adNativeAdview = ViewBindings.require(rootView, R.id.ad_native_adview);
        this.adPrice = ViewBindings.require(rootView, R.id.ad_price);
        this.adRatingBar = ViewBindings.require(rootView, R.id.ad_rating_bar);
        this.adThumbnail = ViewBindings.require(rootView, R.id.ad_thumbnail);
        this.adTitle = ViewBindings.require(rootView, R.id.ad_title);
        this.mealCard = rootView;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static AdLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout root rather than
        // the parent, so bind receives the card. The parent still supplies the layout params.
        View root = inflater.inflate(R.layout.ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdLayoutBinding bind(View rootView) {
        // A root that is not a MaterialCardView throws ClassCastException.
        return new AdLayoutBinding((MaterialCardView) rootView);
    }
}
