/*
 * Holds an article author's name, picture and links, built either from a feed JSON element or
 * restored from a Parcel. The JSON constructor tries three sources in turn: a nested "user"
 * object, then an "author" object whose title matches the "Autore" attribute, and otherwise a
 * placeholder name with a magazine avatar as the picture. The Parcel constructor and writeToParcel
 * share one five-string order.
 */
package it.qualebex.qualebex.core.models.content.details;

import android.os.Parcel;
import android.os.Parcelable;

import parcelcreators.ParcelCreator;

import org.json.JSONObject;

public class Author implements Parcelable {
    public static final String TODAY_MAGAZINE_URL = "https://media.example/~shared/images/v2015/avatars/news-today.png";
    /**
     * Avatar used as the magazine picture when the URI does not contain the main news host.
     */
    public static final String MAGAZINE_URL = "https://media.example/~shared/images/v2015/avatars/news-" + "SondrioToday".toLowerCase() + ".png";

    public static final Parcelable.Creator<Author> CREATOR =
            new ParcelCreator(2);

    public final String name;
    public final String pictureUrl;
    public String magazineUrl;
    public String id;
    public String authorUrl;

    /**
     * Reads fields in the same order writeToParcel writes them: name, pictureUrl, magazineUrl, id, authorUrl.
     */
    public Author(Parcel in) {
        name = in.readString();
        pictureUrl = in.readString();
        magazineUrl = in.readString();
        id = in.readString();
        authorUrl = in.readString();
    }

    public Author(String uri, JSONObject jsonElement, Attributes attributes){

        // This local shadows the magazineUrl field and is the avatar for whichever branch is
        // chosen below. Only the matched-author branch copies it into the field, so the other two
        // branches leave the field null.
        String magazineUrl = uri.contains("https://www.news.example") ? TODAY_MAGAZINE_URL : MAGAZINE_URL;

        JSONObject user = jsonElement.optJSONObject("user");
        if (user != null) {

            id = user.optString("id", "");
            name = user.optString("title", "");
            pictureUrl = user.optString("image", "");
            authorUrl = user.optString("uri", "");
        } else {


            String author = attributes.hasName("Autore") ? attributes.getStringByName("Autore") : "";

            JSONObject authorJson = jsonElement.optJSONObject("author");
            // Titles are compared without regard to case, so attribute "rossi" matches title
            // "Rossi". With no "Autore" attribute the attribute is empty, and it then matches only
            // an author whose title is empty or absent.
            if (authorJson != null && authorJson.optString("title", "").toLowerCase().equals(author.toLowerCase())) {
                name = authorJson.optString("title", "");
                pictureUrl = authorJson.optString("image", "");
                this.magazineUrl = magazineUrl;
                authorUrl = authorJson.optString("uri", "");
            } else {
                // No usable author: an empty attribute becomes "Redazione", id and authorUrl stay
                // null, and the magazine avatar stands in for the picture.
                name = author.isEmpty() ? "Redazione" : author;
                pictureUrl = magazineUrl;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getId(){
        return  id;
    }

    public String getMagazineUrl() {
        return magazineUrl;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match Author(Parcel). Reordering shifts every field that is read back.
        parcel.writeString(name);
        parcel.writeString(pictureUrl);
        parcel.writeString(magazineUrl);
        parcel.writeString(id);
        parcel.writeString(authorUrl);
    }

}
