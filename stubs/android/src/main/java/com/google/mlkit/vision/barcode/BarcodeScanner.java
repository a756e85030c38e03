// Stand-in for ML Kit's BarcodeScanner: reads the frame with ZXing, in the formats the options ask for.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner {
    /**
     * Only these four formats can be requested or reported here; ML Kit supports more.
     */
    private static final Map<BarcodeFormat, Integer> FORMATS = Map.of(
            BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_DATA_MATRIX,
            BarcodeFormat.EAN_13, Barcode.FORMAT_EAN_13,
            BarcodeFormat.EAN_8, Barcode.FORMAT_EAN_8,
            BarcodeFormat.QR_CODE, Barcode.FORMAT_QR_CODE);
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    BarcodeScanner(BarcodeScannerOptions options) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        FORMATS.forEach((format, code) -> {
            if (options.getFormats().contains(code)) wanted.add(format);
        });
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> found = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                // Decodes at once and keeps one barcode per frame, where ML Kit scans in the
                // background and can return several.
                Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
                found.add(new Barcode(FORMATS.get(result.getBarcodeFormat()), result.getText()));
            } catch (ReaderException none) {
                // no barcode in this frame
            }
        }
        return Tasks.forResult(found);
    }

    public void close() {
    }
}
