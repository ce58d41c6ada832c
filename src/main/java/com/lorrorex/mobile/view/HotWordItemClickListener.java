/*
 * Runs a search for a tapped hot word: the word at the tapped position fills the search box, the
 * owner's doSearch runs, and the soft keyboard is hidden.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.util.LorrorexUtils;

class HotWordItemClickListener implements AdapterView.OnItemClickListener {
    final HotWordHandler owner;
    private final String[] words;

    HotWordItemClickListener(HotWordHandler hotWordHandler, String[] strings) {
        this.owner = hotWordHandler;
        this.words = strings;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Only the placeholder text is skipped; a blank padding entry still goes through,
        // searching with an empty box.
        String word = words[position];
        if (!word.equals("暂无结果")) {
            owner.owner.searchEditText.setText(word);
            owner.owner.doSearch();
            LorrorexUtils.hideKeyboard(owner.owner.searchEditText.getEditText(),
                    owner.owner.activity);
        }
    }
}
