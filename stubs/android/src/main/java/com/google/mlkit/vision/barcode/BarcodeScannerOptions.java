// Stand-in for ML Kit's BarcodeScannerOptions: the formats to look for.
package com.google.mlkit.vision.barcode;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeScannerOptions {
    private final List<Integer> formats;

    private BarcodeScannerOptions(List<Integer> formats) {
        this.formats = formats;
    }

    List<Integer> getFormats() {
        return formats;
    }

    public static final class Builder {
        private final List<Integer> formats = new ArrayList<>();

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats.clear();
            formats.add(format);
            for (int more : moreFormats) formats.add(more);
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
