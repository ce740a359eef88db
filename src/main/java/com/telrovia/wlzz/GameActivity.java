package com.telrovia.wlzz;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands in for the game itself: the game engine is not part of this project, so this screen only
 * shows the game's name on a solid colour.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds the game's name; StartTest expects it as the content view's first
        // child, a TextView.
        setContentView(R.layout.activity_game);
    }
}
