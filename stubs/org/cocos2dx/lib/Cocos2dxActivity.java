// Stand-in for the cocos2d-x engine's Cocos2dxActivity: a plain Activity.
// The engine's GL view and renderer are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
