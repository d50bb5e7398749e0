package it.qualebex.qualebex.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ComponentActivity;

import it.qualebex.network.uielements.VolleyUi;
import it.qualebex.qualebex.dataControllers.UserController;

public class SignActivity extends ComponentActivity implements VolleyUi {
    public UserController userController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userController = new UserController(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public enum SignUpType {FACEBOOK, GOOGLE, EMAIL, MSISDN}
}
