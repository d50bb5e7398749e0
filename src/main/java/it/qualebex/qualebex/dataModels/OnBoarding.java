/*
 * Describes one onboarding screen, with a title, a description, confirm and skip button labels and
 * an optional image. It also builds the fixed list of screens. getOnBoardingItemList creates the
 * pages in order: first a welcome page with no image, then a notification page with a drawable
 * resource. Pages can be written to a Parcel, but only the strings and a bitmap-backed image
 * survive, and the context is never written.
 */
package it.qualebex.qualebex.dataModels;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import it.qualebex.qualebex.R;

import java.util.ArrayList;

public class OnBoarding implements Parcelable {
    private final String title;
    private final String description;
    private final String confirmBtnText;
    private final String skipBtnText;
    private Drawable image;
    /**
     * Set only by the public constructor. A page restored from a Parcel has a null context.
     */
    private Context context;

    public static final Parcelable.Creator<OnBoarding> CREATOR = new Parcelable.Creator<OnBoarding>() {
        @Override
        public OnBoarding createFromParcel(Parcel parcel) {
            return new OnBoarding(parcel);
        }

        @Override
        public OnBoarding[] newArray(int size) {
            return new OnBoarding[size];
        }
    };



    public OnBoarding(Context context, String title, String description, String confirmBtnText, String skipBtnText, @Nullable Drawable image) {
        this.title = title;
        this.description = description;
        this.confirmBtnText = confirmBtnText;
        this.skipBtnText = skipBtnText;
        this.image = image;

        this.context = context;
    }

    public OnBoarding(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.confirmBtnText = in.readString();
        this.skipBtnText = in.readString();
        // No context is available when restoring from a parcel
        Bitmap bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        // A null bitmap comes back as a null image. A non-null bitmap is wrapped using the system
        // Resources, since no app context is at hand.
        this.image = bitmap != null ? new BitmapDrawable(Resources.getSystem(), bitmap) : null;
    }

    public static ArrayList<OnBoarding> getOnBoardingItemList(Context context) {
        ArrayList<OnBoarding> onBoardingItemsList = new ArrayList<>();


        String title = "Benvenuto nell’app\ndi notizie di";
        // The format joins the title, a space, the uppercased "s" and "ondrio", so the title's
        // second line ends in a capitalised word. This page has no image, so getImage returns null
        // for it.
        OnBoarding firstOnBoardingPage = new OnBoarding(context, String.format("%s %s%s", title, "s".toUpperCase(), "ondrio"),
                "Leggi le ultime notizie dalla tua città e dal tuo quartiere, scopri nuovi eventi e contribuisci con le tue segnalazioni",
                "Continua", "La tua città in diretta", null);
        onBoardingItemsList.add(firstOnBoardingPage);

        // The image is loaded through the context. If the resource is not bitmap-backed, the image
        // is lost when this page is parcelled.
        OnBoarding notificationOnBoardingPage = new OnBoarding(context, "Resta al passo con le notizie in tempo reale della tua zona e della tua città",
                "Attiva le notifiche. Puoi modificare questa impostazione in un secondo momento nelle impostazioni del tuo dispositivo",
                "Attiva le notifiche", "No, grazie", ContextCompat.getDrawable(context, R.drawable.onboarding_notification));
        onBoardingItemsList.add(notificationOnBoardingPage);

        // The list always holds exactly two pages, welcome first.
        return onBoardingItemsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getConfirmBtnText() {
        return confirmBtnText;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getImage() {
        return image;
    }

    public String getSkipBtnText() {
        return skipBtnText;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(confirmBtnText);
        parcel.writeString(skipBtnText);
        // Only a BitmapDrawable's bitmap is written. A null image or any other drawable type
        // writes null, which the Parcel constructor reads back as a null image. The write order
        // must match that constructor's read order.
        parcel.writeParcelable(image instanceof BitmapDrawable ? ((BitmapDrawable)image).getBitmap() : null, flags);
    }
}
