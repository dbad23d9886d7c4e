// Stand-in for Lottie's animation renderer: a plain ImageView that layouts can inflate and that
// draws nothing more. Lottie's own view needs appcompat and library R classes that only the
// Android Gradle plugin's resource merge makes.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
