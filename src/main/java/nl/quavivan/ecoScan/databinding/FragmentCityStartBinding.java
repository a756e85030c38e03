/*
 * Abstract binding for the city-start prompt layout that holds the two styled buttons, the texts,
 * the image and its frame as final fields but finds none of them itself. A subclass's constructor
 * passes the views in, and inflate or bind produce the concrete instance through the data-binding
 * runtime for fragment_city_start.
 */
package nl.quavivan.ecoScan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nl.dalsatra.android.core.ui.widgets.StyledButton;
import nl.quavivan.ecoScan.R;

/**
 * Binding of fragment_city_start; AddCityPromptBinding maps its views.
 */
public abstract class FragmentCityStartBinding extends ViewDataBinding {
    public final StyledButton buttonAddCity;
    public final StyledButton buttonLater;
    public final TextView description;
    public final ImageView image;
    public final FrameLayout imageLayout;
    public final TextView title;

    /**
     * Each view argument is stored as given; a null argument leaves its field null.
     */
    protected FragmentCityStartBinding(Object bindingComponent, View root, int localFieldCount, StyledButton buttonAddCity, StyledButton buttonLater, TextView description, ImageView image, FrameLayout imageLayout, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAddCity = buttonAddCity;
        this.buttonLater = buttonLater;
        this.description = description;
        this.image = image;
        this.imageLayout = imageLayout;
        this.title = title;
    }

    public static FragmentCityStartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_city_start, root, attachToRoot, null);
    }

    public static FragmentCityStartBinding bind(View view) {
        return (FragmentCityStartBinding) bind(null, view, R.layout.fragment_city_start);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id: this class accepts no variables.
        return false;
    }
}
