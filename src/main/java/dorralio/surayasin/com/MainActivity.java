/*
 * Lists chapter titles read from the asset "problem_list.txt", one title per CRLF-terminated line,
 * and opens DetailsActivity for the tapped row. The inner adapter reads the shared array
 * chapterListTitle, so onCreate fills the array before attaching the adapter. Tapping row n sends
 * chapter number n+1 as a string together with its title. A back press starts loading a new
 * interstitial and shows a three-button dialog: No shows the ad if it has loaded, YES finishes the
 * activity, and More Apps opens the store search held in uri.
 */
package dorralio.surayasin.com;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {
    String[]chapterListTitle;
    ListView chapterListView;
    Context mContext;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Store search URI opened by PlaystoreDisplay; a market scheme only resolves when an app that
     * handles it is installed.
     */
    Uri uri = Uri.parse("market://search?q=pub:sample-developer");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext=this;
        BannerAdDisplay();
        // Lines must end in CRLF. "A\r\nB\r\n" gives ["A","B"] because split drops trailing empty
        // strings, while an LF-only file gives a single element.
        chapterListTitle=getDataFromAssetFolder("problem_list.txt").split("\r\n");

        chapterListView=findViewById(R.id.chapterListView);
        // The adapter is attached after the array is filled, because getCount reads its length.
        chapterListView.setAdapter(new ChapterDisplayAdapter());

    }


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
         * Reads the full asset using the same approach as DetailsActivity: a buffer sized by
         * available(), the default charset, and any IOException rethrown as a RuntimeException.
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



    //Adapter
    public class ChapterDisplayAdapter extends BaseAdapter {



        @Override
        public int getCount() {
            // One row for each title line.
            return chapterListTitle.length;
        }

        @Override
        public Object getItem(int position) {
            return chapterListTitle[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports the same id, 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row instead of reusing the convertView passed in.
            convertView= LayoutInflater.from(MainActivity.this).inflate(R.layout.row_item,null);
            TextView txt_chapter_name=convertView.findViewById(R.id.txtChapterName);

            // Keeps the title from being a click target, so the tap goes to the row layout
            // listener below.
            txt_chapter_name.setClickable(false);

            RelativeLayout layout=convertView.findViewById(R.id.itemList);

            txt_chapter_name.setText(chapterListTitle[position]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent go=new Intent(mContext,DetailsActivity.class);
                    // Positions count from zero and chapters from one. Position 0 sends "1", which
                    // makes DetailsActivity read "1.txt".
                    go.putExtra("Chapter",Integer.toString (position+1));
                    go.putExtra("tittle",chapterListTitle[position]);

                    startActivity(go);


                }
            });

            return convertView;
        }
    }


    @Override
    public void onBackPressed() {
        // Each back press replaces mInterstitialAd and starts a fresh load. The No button can only
        // show the ad if that load has finished by the time it is tapped.
        InterstitialAdDisplay();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8 \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b0 \u09b9\u09df\u09c7 \u09af\u09c7\u09a4\u09c7 \u099a\u09be\u09a8 ?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Ad Display
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        // Closes only this activity.
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();

            }
        });
        // The neutral button leaves the app open and sends the user to the store search instead.
        builder.setNeutralButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PlaystoreDisplay();

            }
        });

        builder.show();

    }

    public void InterstitialAdDisplay(){

        MobileAds.initialize(this,getString(R.string.AppID));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAddUnitID));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());



    }


    //Playstore Display
    public void PlaystoreDisplay(){
        // ACTION_VIEW on the market URI. If no installed activity handles it,
        // ActivityNotFoundException is caught and a long toast is shown instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,uri));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

        }



    }




}
