// Stand-in for NewbieGuide 2.4 (com.app.hubert.guide; not served): the guide shown and removed.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
