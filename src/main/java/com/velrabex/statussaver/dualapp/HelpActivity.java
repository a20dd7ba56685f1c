/*
 * Shows an FAQ screen: onCreate builds question headers and their answers in loadFaqData, hands
 * both to a FaqExpandableAdapter on an expandable list, and loads a banner ad that is made visible
 * once it loads. The back key, the action bar up arrow and a close button, when the layout has
 * one, all finish the activity.
 */
package com.velrabex.statussaver.dualapp;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velrabex.statussaver.meldavel.dualapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpActivity
        extends androidx.appcompat.app.AppCompatActivity
{
    FaqExpandableAdapter faqAdapter;
    ExpandableListView faqList;
    List<String> headers;
    HashMap<String, List<String>> answers;

    /**
     * Fills headers in display order and maps each header's text to its answer lines; the third
     * question, on permissions, is added only on API 23 and later.
     */
    private void loadFaqData()
    {
        Boolean isMarshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        headers = new ArrayList<>();
        answers = new HashMap<>();

        headers.add("How to use?");
        headers.add("Why sometimes it take too much time?");
        if (isMarshmallow) {
            headers.add("Why Storage, Camera and Microphone permission is required?");
        }

        List<String> howtouseAnswer = new ArrayList<>();
        List<String> taketoomuchtimeAnswer = new ArrayList<>();
        List<String> whystoragepermissionAnswer = new ArrayList<>();

        howtouseAnswer.add("1> Open Whats Web application on your mobile. \n\n2> Open WhatsApp on other smartphone.  \n  * On Android- in the chats screen -> Menu -> WhatsApp web. \n  * On Window phone- go to Menu -> Menu -> WhatsApp web. \n  * On iPhone- go to Settings -> WhatsApp web. \n\n3> Scan the QR Code on your Whats Web app screen from other phone.  \n\n4> Enjoy! ");
        taketoomuchtimeAnswer.add( "Because it is totaly depending on your internet speed.");
        if (isMarshmallow) {
            whystoragepermissionAnswer.add( "We need storage permission to save status on your device, Camera permission to use camera and Microphone is use for sent voice.");
        }

        // Keys are the header strings themselves, so the answers for header i sit under
        // headers.get(i).
        answers.put(headers.get(0), howtouseAnswer);
        answers.put(headers.get(1), taketoomuchtimeAnswer);
        // Guarded by the same check that added the third header, so on older versions index 2 is
        // never read.
        if (isMarshmallow) {
            answers.put(headers.get(2), whystoragepermissionAnswer);
        }
    }

    @Override
    public void onBackPressed(){

        // Finishes directly instead of calling super.onBackPressed.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("FAQs");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        faqList = findViewById(R.id.lvExp);
        // Must run before the adapter is built, since headers and answers are null until it does.
        loadFaqData();
        faqAdapter = new FaqExpandableAdapter(this, headers, answers);
        faqList.setAdapter(faqAdapter);

       //ADS*******
        final AdView adView=findViewById(R.id.adView);
        // The device named by the test_device_id string resource receives test ads rather than
        // live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.test_device_id))
                .build();
        adView.loadAd(adRequest);

        // Makes the ad view visible once an ad has loaded; if loading fails its visibility is left
        // unchanged.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
       //ADS
        if (findViewById(R.id.closeButton) != null) {
            findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelpActivity.this.finish();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item enabled in onCreate is handled here; every other item goes to
        // the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
