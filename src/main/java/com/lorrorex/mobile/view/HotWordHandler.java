/*
 * Fills the hot-word grid when a message tagged 1 arrives carrying a HotSearchList. A null list
 * becomes one placeholder entry, a short list is padded with blank entries up to 12, and the texts
 * are copied into an array five slots longer than the list for the item click listener. When the
 * first entry is a real word, the search box takes focus and a timer toggles the keyboard after
 * 500 ms.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;

import com.lorrorex.common.vo.baac.BaseHotSearchVO;
import com.lorrorex.mobile.adapter.HotWordAdapter;
import com.lorrorex.mobile.model.HotSearchList;

import java.util.Timer;

class HotWordHandler extends Handler {
    final SearchByWordView owner;

    HotWordHandler(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            HotSearchList hotWordList = (HotSearchList) msg.obj;

            if (hotWordList == null) {
                hotWordList = new HotSearchList();
                BaseHotSearchVO s = new BaseHotSearchVO();
                s.setSearchtext("暂无结果");
                hotWordList.add(s);

            }

            // pad the grid to at least 12 entries
            if (hotWordList.size() < 12) {
                int ii = hotWordList.size();

                for (int i = ii; i < 12; i++) {
                    BaseHotSearchVO s = new BaseHotSearchVO();
                    s.setSearchtext("");
                    hotWordList.add(s);
                }

            }

            // Example: 12 entries give an array of 17, with indexes 12 to 16 empty, so every grid
            // position has a word to read.
            final String[] keywordsArray = new String[hotWordList.size() + 5];

            for (int i = 0; i < hotWordList.size() + 5; i++) {
                if (i < hotWordList.size()) {
                    keywordsArray[i] = hotWordList.get(i).getSearchtext();
                } else {
                    keywordsArray[i] = "";
                }
            }

            HotWordAdapter hotWordAdapter = new HotWordAdapter(
                    owner.activity,
                    hotWordList);
            owner.hotWordGrid.setAdapter(hotWordAdapter);

            owner.hotWordGrid.setOnItemClickListener(new HotWordItemClickListener(this,
                    keywordsArray));

            // Input focus and the delayed keyboard come only for a real first word, not padding or
            // the placeholder.
            if (!keywordsArray[0].equals("") && !keywordsArray[0].equals("暂无结果")) {
                owner.searchEditText.requestInputFocus();

                // The keyboard task runs on this Timer's own thread, not on the handler's.
                Timer timer = new Timer();

                timer.schedule(new ShowKeyboardTask(this), 500);
            }
            break;
        }
    }
}
