/*
 * Shows one chapter's text and title, selected by the "Chapter" and "tittle" extras in the
 * starting intent. onCreate sets the layout, starts loading the banner and interstitial ads, then
 * reads the extras. DataDisplay turns the chapter number into an asset file name, and
 * getDataFromAssetFolder reads that file into ChapterDetails before both strings are put into the
 * two TextViews. A back press finishes the activity and shows the interstitial if its load has
 * completed.
 */
package dorralio.surayasin.com;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.io.InputStream;

public class DetailsActivity extends Activity {
    TextView txtChapterDetails,txt_Name;
    /**
     * ChapterNo holds the number as text, such as "3"; ChapterDetails stays null unless
     * DataDisplay matches that number.
     */
    String ChapterNo,ChapterDetails,ChapterTitle;
    Context context;
    AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.details_activity);
        context=this;
        BannerAdDisplay();
        // The interstitial must be created here because onBackPressed calls mInterstitialAd
        // without a null check.
        InterstitialAdDisplay();

        txtChapterDetails=findViewById(R.id.txtChapterDetails);
        txt_Name=findViewById(R.id.txt_Name);
        // These keys must match the ones MainActivity puts, including the spelling "tittle".
        Bundle bundle=getIntent().getExtras();
        ChapterNo=bundle.getString("Chapter");
        ChapterTitle=bundle.getString("tittle");
        // DataDisplay fills ChapterDetails, so it has to run before the setText call below.
        DataDisplay();
        txtChapterDetails.setText(ChapterDetails);
        txt_Name.setText(ChapterTitle);
    }


    @Override
    public void onBackPressed() {
       finish();

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    /**
     * Maps "1" through "13" to the assets "1.txt" through "13.txt", so "10" reads "10.txt". Any
     * other value leaves ChapterDetails unchanged, and the text view is then set to null.
     */
    public void DataDisplay(){
        if(ChapterNo.equalsIgnoreCase("1")){
            ChapterDetails=getDataFromAssetFolder("1.txt");

        }else if(ChapterNo.equalsIgnoreCase("2")){
            ChapterDetails=getDataFromAssetFolder("2.txt");

        }else if(ChapterNo.equalsIgnoreCase("3")){
            ChapterDetails=getDataFromAssetFolder("3.txt");

        }else if(ChapterNo.equalsIgnoreCase("4")){
            ChapterDetails=getDataFromAssetFolder("4.txt");

        }else if(ChapterNo.equalsIgnoreCase("5")){
            ChapterDetails=getDataFromAssetFolder("5.txt");

        }else if(ChapterNo.equalsIgnoreCase("6")){
            ChapterDetails=getDataFromAssetFolder("6.txt");

        } else if(ChapterNo.equalsIgnoreCase("7")){
            ChapterDetails=getDataFromAssetFolder("7.txt");

        }else if(ChapterNo.equalsIgnoreCase("8")){
            ChapterDetails=getDataFromAssetFolder("8.txt");

        }else if(ChapterNo.equalsIgnoreCase("9")){
            ChapterDetails=getDataFromAssetFolder("9.txt");

        }else if(ChapterNo.equalsIgnoreCase("10")){
            ChapterDetails=getDataFromAssetFolder("10.txt");

        } else if(ChapterNo.equalsIgnoreCase("11")){
            ChapterDetails=getDataFromAssetFolder("11.txt");

        }else if(ChapterNo.equalsIgnoreCase("12")){
            ChapterDetails=getDataFromAssetFolder("12.txt");

        }else if(ChapterNo.equalsIgnoreCase("13")){
            ChapterDetails=getDataFromAssetFolder("13.txt");

        }

    }




    /**
     * Reads the whole asset into a byte array sized by available(), filled by one read call and
     * decoded with the platform default charset. An IOException, such as a missing file, is
     * rethrown unchecked and propagates out of onCreate.
     */
    public String getDataFromAssetFolder(String fileName)  {
        String text="";
        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer);
        }catch (IOException e){
            throw new RuntimeException(e);
        }
        return text;
    }


    /**
     * Uses the mAdView view from the content view, so setContentView must run first. The
     * initialization listener is empty, and the banner request is made without waiting for it.
     */
    public void BannerAdDisplay(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Initializes Mobile Ads with the AppID string resource, then creates the interstitial and
     * starts its asynchronous load. isLoaded reports later whether that load has finished.
     */
    public void InterstitialAdDisplay(){

        MobileAds.initialize(this,getString(R.string.AppID));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAddUnitID));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());



    }


}
