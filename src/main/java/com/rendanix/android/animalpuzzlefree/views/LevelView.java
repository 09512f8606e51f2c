/*
 * Builds one level's page: the level's background, its title with a shadow, and a grid of that
 * level's games. The GridViewAdapter constructor reads from preferences how many of the level's
 * games are unlocked and stores it in mLevelValue, a field shared with the click listener. The
 * grid draws the first mLevelValue games as numbered tiles and the rest as locked tiles, and only
 * unlocked tiles start GameActivity with the level and game positions. The two-argument
 * constructor inflates the layout before initialize looks up its children.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;
import com.rendanix.android.animalpuzzlefree.models.Game;
import com.rendanix.android.animalpuzzlefree.models.Level;
import com.rendanix.android.animalpuzzlefree.preferences.AndroidPreferences;

import java.util.List;

public class LevelView extends RelativeLayout {


    private View mView;
    private LinearLayout mLinearLayout;
    private TextView mTextViewLevelTitle;
    private GridView mGridViewLevel;
    private Level mLevel;
    private AndroidPreferences mPreferences;
    /**
     * Number of unlocked games in this level; positions below it are playable. It is set when
     * initialize builds the grid adapter.
     */
    int mLevelValue;
    private Typeface mTypeFace;

    private LevelActivity mContext;

    /**
     * Builds an empty layout: it inflates nothing, sets no level and does not call initialize.
     */
    public LevelView(Context context) {
        super(context);
    }

    public LevelView(LevelActivity context, Level level) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // If no inflater is returned, mView stays null and initialize has no views to find.
        if (inflater != null) {
            mView = inflater.inflate(R.layout.level_view, this, true);
        }

        mContext = context;
        mLevel = level;
        mPreferences = new AndroidPreferences(
                mContext.getSharedPreferences("MyPrefsFileAnimalPuzzleFree",
                        Context.MODE_PRIVATE));
        mTypeFace = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/c.ttf");
        // Called last because it needs mView, mLevel, mPreferences and mTypeFace, which are set
        // above.
        initialize();
    }

    public void initialize() {
        mLinearLayout = (LinearLayout) mView
                .findViewById(R.id.linear_layout_level);
        mTextViewLevelTitle = (TextView) mView
                .findViewById(R.id.text_view_level_title);
        mGridViewLevel = (GridView) mView.findViewById(R.id.grid_view_level);

        mLinearLayout.setBackgroundResource(mLevel.getBackground());
        mTextViewLevelTitle.setText(mLevel.getTitle());
        mTextViewLevelTitle.setTypeface(mTypeFace);
        mTextViewLevelTitle.setShadowLayer(2, 5, 5, getResources()
                .getColor(mLevel.getShadowColor()));

        // Creating the adapter also sets mLevelValue, which the listener below reads.
        mGridViewLevel.setAdapter(new GridViewAdapter(mContext, mLevel
                .getGames()));

        mGridViewLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // Only unlocked games can be started
                if (mLevelValue > position) {
                    Intent intent = new Intent(mContext, GameActivity.class);
                    // GameActivity receives the level position and the zero-based game index.
                    intent.putExtra("level_position", mLevel.getPositon());
                    intent.putExtra("game_position", position);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.common_alpha_in,
                            R.anim.common_alpha_out);
                }
            }
        });
    }

    /**
     * Holds the two child views of an unlocked tile and is stored as that row's tag.
     */
    public class MyTag {
        TextView textView;
        ImageView imageView;
    }

    class GridViewAdapter extends ArrayAdapter<Game> {
        Activity mContextGridView;
        List<Game> mContent;

        GridViewAdapter(Activity context, List<Game> content) {
            super(context, R.layout.item_view, content);
            mContextGridView = context;
            mContent = content;
            // Number of unlocked games; the first level starts with one
            mLevelValue = mPreferences.getInt(mLevel.getName(),
                    mLevel.getPositon() == 0 ? 1 : 0);
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on each call; convertView is not reused.
            View row = null;
            // Example with mLevelValue 3: positions 0 and 1 show a star. Position 2 shows no star
            // and a blue shadow, marking the newest unlocked game. Positions 3 and up use the
            // locked layout.
            if (position >= mLevelValue) {
                row = View.inflate(mContextGridView, R.layout.item_view_locked,
                        null);
            } else {
                MyTag gTag = new MyTag();
                row = View.inflate(mContextGridView, R.layout.item_view, null);
                gTag.textView = (TextView) row.findViewById(R.id.txtItem);
                gTag.imageView = (ImageView) row.findViewById(R.id.imageStar);
                row.setTag(gTag);

                if (mLevelValue == (position + 1)) {
                    gTag.imageView.setVisibility(View.GONE);
                    gTag.textView
                            .setShadowLayer(2, 2, 2, getResources().getColor(
                                    R.color.shadow_blue));
                }
                gTag.textView.setTypeface(mTypeFace);
                gTag.textView.setText(" " + (position + 1) + " ");
            }
            return row;
        }

    }
}
