/*
 * Abstract binding for the product-scan layout, holding twenty-two views: error, list, loading and
 * manual-search cards, the captured and correct-product images, five linear layouts, two recycler
 * views, a manual-search input with its layout, and seven texts. It locates nothing itself; a
 * subclass constructor hands each view in, and inflate or bind get the concrete instance from the
 * data-binding runtime for fragment_scan_products. No variables are accepted.
 */
package nl.quavivan.ecoScan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavivan.ecoScan.R;

/**
 * Binding of fragment_scan_products; SearchResultsBinding maps its views.
 */
public abstract class FragmentScanProductsBinding extends ViewDataBinding {
    public final MaterialCardView cardError;
    public final MaterialCardView cardList;
    public final MaterialCardView cardLoading;
    public final MaterialCardView cardManualSearch;
    /**
     * Fields are final and assigned once in the constructor, so a binding instance always refers
     * to the views it was built with.
     */
    public final ImageView imageCaptured;
    public final ImageView imageCorrect;
    public final LinearLayout rootLayout;
    public final LinearLayout layoutCorrectImageTitle;
    public final LinearLayout layoutImageText;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewManualSearch;
    public final LinearLayout tempLayoutNotRecognized;
    public final LinearLayout tempLayoutSelectAll;
    public final TextView textEmptyManualSearch;
    public final TextView textErrorDescription;
    public final TextInputEditText textInputEditTextManualSearch;
    public final TextInputLayout textInputLayoutInputManualSearch;
    public final TextView textListDescription;
    public final TextView textListTitle;
    public final TextView textLoadingDescription;
    public final TextView textProductDescription;
    public final TextView textUnrecognizedProductDescription;

    /**
     * Arguments are positional and stored in the same order as the fields; because many share a
     * type, swapping two TextView or LinearLayout arguments compiles but binds the wrong views.
     */
    protected FragmentScanProductsBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardError, MaterialCardView cardList, MaterialCardView cardLoading, MaterialCardView cardManualSearch, ImageView imageCaptured, ImageView imageCorrect, LinearLayout rootLayout, LinearLayout layoutCorrectImageTitle, LinearLayout layoutImageText, RecyclerView recyclerView, RecyclerView recyclerViewManualSearch, LinearLayout tempLayoutNotRecognized, LinearLayout tempLayoutSelectAll, TextView textEmptyManualSearch, TextView textErrorDescription, TextInputEditText textInputEditTextManualSearch, TextInputLayout textInputLayoutInputManualSearch, TextView textListDescription, TextView textListTitle, TextView textLoadingDescription, TextView textProductDescription, TextView textUnrecognizedProductDescription) {
        // localFieldCount is passed through untouched; it tells the base class how many observable
        // fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.cardError = cardError;
        this.cardList = cardList;
        this.cardLoading = cardLoading;
        this.cardManualSearch = cardManualSearch;
        this.imageCaptured = imageCaptured;
        this.imageCorrect = imageCorrect;
        this.rootLayout = rootLayout;
        this.layoutCorrectImageTitle = layoutCorrectImageTitle;
        this.layoutImageText = layoutImageText;
        this.recyclerView = recyclerView;
        this.recyclerViewManualSearch = recyclerViewManualSearch;
        this.tempLayoutNotRecognized = tempLayoutNotRecognized;
        this.tempLayoutSelectAll = tempLayoutSelectAll;
        this.textEmptyManualSearch = textEmptyManualSearch;
        this.textErrorDescription = textErrorDescription;
        this.textInputEditTextManualSearch = textInputEditTextManualSearch;
        this.textInputLayoutInputManualSearch = textInputLayoutInputManualSearch;
        this.textListDescription = textListDescription;
        this.textListTitle = textListTitle;
        this.textLoadingDescription = textLoadingDescription;
        this.textProductDescription = textProductDescription;
        this.textUnrecognizedProductDescription = textUnrecognizedProductDescription;
    }

    public static FragmentScanProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null last argument means no binding component; the runtime returns the binding for
        // fragment_scan_products, cast by the generic return to this type.
        return inflateInternal(inflater, R.layout.fragment_scan_products, root, attachToRoot, null);
    }

    public static FragmentScanProductsBinding bind(View view) {
        return (FragmentScanProductsBinding) bind(null, view, R.layout.fragment_scan_products);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }
}
