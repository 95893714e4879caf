/*
 * Builds map marker icons by drawing a white text label onto a pin drawable, optionally enlarged
 * by 1.25, and picks the pin drawable for a category and map mode. getIcon decodes the drawable as
 * a mutable bitmap, draws the label at offsets taken from dimension resources, hands a copy to
 * BitmapDescriptorFactory and recycles its working bitmap.
 */
package net.zenvevik.arcub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.map.MapViewModel;

public class MapUtil {

    public static BitmapDescriptor getIcon(Context context, int drawableRes, String label) {
        // The three-argument form draws at normal size.
        return getIcon(context, drawableRes, label, false);
    }

    public static BitmapDescriptor getIcon(Context context, int drawableRes, String label, boolean isLarge) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A Canvas can only draw on a mutable bitmap; a decoded resource is immutable unless this
        // is set.
        options.inMutable = true;
        Bitmap pin = BitmapFactory.decodeResource(context.getResources(), drawableRes, options);

        if (isLarge) {
            // For example, a 40×60 pin becomes 50×75 without filtering, and the unscaled original
            // is recycled because only the scaled one is used afterwards.
            Bitmap tempPin = Bitmap.createScaledBitmap(pin, (int) (pin.getWidth() * 1.25), (int) (pin.getHeight() * 1.25), false);
            pin.recycle();
            pin = tempPin;
        }

        Canvas canvas = new Canvas(pin);
        Paint textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(android.R.color.white));
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.poi_text_size));

        // Different resources for the label position depending on its width
        int xResource = label.length() < 2 ? R.dimen.poi_cluster_text_x_large : R.dimen.poi_cluster_text_x;

        if (isLarge) {
            // The offsets are scaled by the same 1.25 as the bitmap, so the label stays at the
            // same relative spot on the larger pin.
            canvas.drawText(label, (int) (1.25 * context.getResources().getDimensionPixelSize(xResource)),
                    (int) (1.25 * context.getResources().getDimensionPixelSize(R.dimen.poi_cluster_text_y)), textPaint);
        } else {
            canvas.drawText(label, context.getResources().getDimensionPixelSize(xResource),
                    context.getResources().getDimensionPixelSize(R.dimen.poi_cluster_text_y), textPaint);
        }


        // The descriptor keeps the bitmap it is given, so it gets its own copy and the drawn pin
        // is recycled right after.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(pin.copy(pin.getConfig(), false));
        pin.recycle();
        return bitmapDescriptor;
    }


    /**
     * Any mode other than MAP_TYPE_SINGLE, including MAP_TYPE_EXTENDED, gets the multi-item pin;
     * mapType must not be null.
     */
    public static int getPin(String categoryId, String mapType) {
        return mapType.equals(MapViewModel.MAP_TYPE_SINGLE)
                ? CategoryUtil.getSinglePinForCategory(categoryId)
                : CategoryUtil.getMultiplePinForCategory(categoryId);
    }
}
