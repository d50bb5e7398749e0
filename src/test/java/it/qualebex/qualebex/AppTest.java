package it.qualebex.qualebex;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.*;

import backend.BackendServer;

import it.qualebex.network.*;
import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.qualebex.core.models.content.details.*;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.*;
import it.qualebex.qualebex.ui.activities.SignActivity;

import java.util.*;
import java.util.function.Consumer;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static boolean serverStarted;
    private final SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
    private final UserController users = activity.userController;
    private final Parcel parcel = Parcel.obtain();

    static class Result implements CoreController.ParsedResponse, RequestObserverDelegate {
        Object value;

        public void onResponse(Object response) { value = response; }
        public void onError(String error) { value = error; }
        public void onSuccess(String serverResponse) { value = serverResponse; }
    }

    private Object run(Consumer<Result> job) throws Exception {
        if (!serverStarted) BackendServer.main(new String[]{"" + Uri.parse(activity.getString(R.string.base_url)).getPort()});
        serverStarted = true;
        Result result = new Result();
        job.accept(result);
        for (int i = 0; i < 500 && result.value == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.value;
    }

    private Object signUp(String email, String password2) throws Exception {
        return run(r -> users.signUp(email, "Ada", null, "pw", "ada", password2, "3", "C", "P", "1", null, r));
    }

    private Object signIn(String email, String password) throws Exception {
        return run(r -> users.signInWithEmailAndPassword(email, password, "android", r));
    }

    private static Author author(String uri, String autore) throws Exception {
        return new Author(uri, new JSONObject("{\"author\":{\"title\":\"Bea\",\"image\":\"b.png\"}}"), new Attributes(new JSONArray("[{\"name\":\"Autore\",\"value\":\"" + autore + "\"}]")));
    }

    @Test
    public void startAndOnBoarding() {
        assertSame(activity, users.context);
        List<OnBoarding> pages = OnBoarding.getOnBoardingItemList(activity);
        assertNull(pages.get(0).getImage());
        pages.get(1).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        OnBoarding page = OnBoarding.CREATOR.createFromParcel(parcel);
        assertEquals("No, grazie", page.getSkipBtnText());
        assertNotNull(page.getImage());
    }

    @Test
    public void authorFromJsonSurvivesParcel() throws Exception {
        new Author("", new JSONObject("{\"user\":{\"title\":\"Ugo\",\"id\":\"7\",\"uri\":\"u\"}}"), null).writeToParcel(parcel, 0);
        author("", "bea").writeToParcel(parcel, 0);
        assertEquals(Author.MAGAZINE_URL, author("", "Ada").getPictureUrl());
        Author none = author("https://www.news.example/a", "");
        assertEquals("Redazione " + Author.TODAY_MAGAZINE_URL, none.getName() + " " + none.getPictureUrl());
        parcel.setDataPosition(0);
        Author ugo = Author.CREATOR.createFromParcel(parcel), author = Author.CREATOR.createFromParcel(parcel);
        assertEquals("Ugo 7 u Bea b.png " + Author.MAGAZINE_URL, ugo.getName() + " " + ugo.getId() + " " + ugo.getAuthorUrl() + " " + author.getName() + " " + author.getPictureUrl() + " " + author.getMagazineUrl());
    }

    @Test
    public void emailAccount() throws Exception {
        String id = ((UserModel) signUp("ada@x.it", "pw")).id;
        UserModel user = (UserModel) signIn("ada@x.it", "pw");
        assertEquals(id, user.id);
        assertEquals("INVALID_FIELDS", signIn("ada@x.it", "no"));
        assertEquals("USER_ALREADY_REGISTERED", signUp("ada@x.it", "pw"));
        assertEquals("ada@x.it", ((UserModel) run(r -> users.getUserData(user.token, "T", r))).email);
        assertEquals(user.id, ((UserModel) run(r -> users.getUserData(user.token, "T", (CoreResponseListener<UserModel>) r))).id);
        run(r -> users.deleteUser(user.token, user.id, "pw", r));
        assertEquals("USER_NOT_REGISTERED", signIn("ada@x.it", "pw"));
        assertEquals("INVALID_FIELDS", signUp("bea@x.it", "pw2"));
    }

    @Test
    public void checkStartAndRecoverPassword() throws Exception {
        String tesserino = ((UserModel) signUp("leo@x.it", "pw")).tesserino;
        assertTrue(run(r -> users.check("leo@x.it", UserController.EndPoint.AUTH, "SO", "android", r)).toString().contains("e_mail"));
        assertEquals("USER_NOT_REGISTERED", run(r -> users.start("eve@x.it", UserController.EndPoint.RECOVER, "SO", r)));
        run(r -> users.start("leo@x.it", UserController.EndPoint.RECOVER, "SO", r));
        run(r -> users.recoverPassword("new", BackendServer.mail.get("leo@x.it"), tesserino, "code", r));
        assertTrue(signIn("leo@x.it", "new") instanceof UserModel);
    }

    @Test
    public void facebookAndGoogle() throws Exception {
        run(r -> users.signupWithFacebook("fb@x.it", "T1", "pw", "F", "B", "C", "P", "fb", null, r));
        UserModel user = (UserModel) run(r -> users.signInWithFacebook("fb", r));
        assertEquals("oauth_facebook T1", user.type + " " + user.tesserino);
        assertEquals("USER_ALREADY_REGISTERED_BY_OAUTH", signUp("fb@x.it", "pw"));
        run(r -> users.signupWithGoogle("go@x.it", "T2", "pw", "G", "O", "C", "P", "go", null, r));
        assertEquals("go@x.it", ((UserModel) run(r -> users.signInWithGoogle("go", r))).email);
    }

    @Test
    public void signUpAndUpload() throws Exception {
        HashMap<String, String> parameters = new HashMap<>(Map.of("email", "up@x.it", "name", "U", "password", "pw", "password2", "pw", "city", "C", "province", "P"));
        run(r -> users.signUpAndUpload(activity, parameters, r));
        assertTrue(signIn("up@x.it", "pw") instanceof UserModel);
    }
}
