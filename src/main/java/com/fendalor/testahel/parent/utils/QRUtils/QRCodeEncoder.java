/*
 * Encodes a string as a square barcode bitmap with BarcodeEncoder, using the named format and one
 * pixel size for both width and height.
 */
package com.fendalor.testahel.parent.utils.QRUtils;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Encodes text ("TEXT_TYPE") as a square barcode of the given format and size in pixels.
 */
public class QRCodeEncoder {

    private final String contents;
    private final BarcodeFormat format;
    private final int dimension;

    /**
     * format must match a BarcodeFormat constant name exactly, such as QR_CODE, or valueOf throws
     * IllegalArgumentException.
     */
    public QRCodeEncoder(String data, Bundle bundle, String type, String format, int dimension) {
        this.contents = data;
        this.format = BarcodeFormat.valueOf(format);
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        return new BarcodeEncoder().encodeBitmap(contents, format, dimension, dimension);
    }
}
