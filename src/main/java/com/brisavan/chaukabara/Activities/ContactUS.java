/*
 * Shows a contact screen whose two buttons hand off to other apps. One composes an email to the
 * address shown in tv_email, and the other opens a web page. Both go through open(), so a device
 * without a matching app gets a short error toast rather than an uncaught exception.
 */
package com.brisavan.chaukabara.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brisavan.chaukabara.R;

public class ContactUS extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final TextView tv_email = findViewById(R.id.tv_email);
        findViewById(R.id.btn_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recipient is read from the text view at click time, so the mailto URI
                // matches what the screen shows. ACTION_SENDTO with a mailto URI is answered only
                // by email apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tv_email.getText()));
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                open(intent);
            }
        });
        findViewById(R.id.btn_website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://games.example/cb")));
            }
        });
    }

    /**
     * Catches ActivityNotFoundException, which startActivity throws when no installed app can
     * handle the intent.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes this activity before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }
}
