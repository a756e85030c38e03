// Replacement for the country picker library (not served): a dialog listing the ISO countries by name, with an
// optional search field; the picked country goes to the listener.
package com.mukesh.countrypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class CountryPicker {
    private final OnCountryPickerListener listener;
    private final boolean canSearch;

    private CountryPicker(Builder builder) {
        listener = builder.listener;
        canSearch = builder.canSearch;
    }

    public void showDialog(Activity activity) {
        List<Country> countries = new ArrayList<>();
        // Lists the platform's ISO codes, named in the default locale and sorted by that name,
        // without flags, where the library brings its own country data with flags.
        for (String code : Locale.getISOCountries()) {
            countries.add(new Country(code, new Locale("", code).getDisplayCountry()));
        }
        countries.sort(Comparator.comparing(Country::getName));
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, countries);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (canSearch) {
            EditText search = new EditText(activity);
            search.setHint(android.R.string.search_go);
            search.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    adapter.getFilter().filter(text);
                }

                public void afterTextChanged(Editable text) {
                }
            });
            layout.addView(search);
        }
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        layout.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onSelectCountry(adapter.getItem(position));
            dialog.dismiss();
        });
        dialog.show();
    }

    public static final class Builder {
        private OnCountryPickerListener listener;
        private boolean canSearch;

        public Builder with(Context context) {
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder canSearch(boolean canSearch) {
            this.canSearch = canSearch;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
