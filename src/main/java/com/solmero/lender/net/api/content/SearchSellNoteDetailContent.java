/*
 * Splits one JSON object into its info sub-object, parsed into a SearchSellNoteDetailContentInfo,
 * and its notes array, in which each element becomes a SearchSellNoteDetailContentNotes. Each
 * nested object reads its own keys through the same deserialize contract.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class SearchSellNoteDetailContent implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    private SearchSellNoteDetailContentInfo info;

    private SearchSellNoteDetailContentNotes notes[];

    @Override
    public final void deserialize(final JSONObject object) throws JSONException {
        // info is always replaced with a new instance and stored before it parses, so a throw
        // inside leaves that new instance in place.
        this.info = new SearchSellNoteDetailContentInfo();
        this.info.deserialize(JsonHelper.getJsonObject(object, "info"));
        final JSONArray array = JsonHelper.getJsonArray(object, "notes");
        // A null notes array becomes a zero-length array, which keeps notes non-null after a
        // normal return. With two entries, two instances are built and filled in index order.
        if (array == null) {
            this.notes = new SearchSellNoteDetailContentNotes[0];
        } else {
            this.notes = new SearchSellNoteDetailContentNotes[array.length()];
            for (int i = 0; i < this.notes.length; ++i) {
                this.notes[i] = new SearchSellNoteDetailContentNotes();
                this.notes[i].deserialize(array.getJSONObject(i));
            }
        }
    }

    /**
     * @return the info
     */
    public final SearchSellNoteDetailContentInfo getInfo() {
        return this.info;
    }

    /**
     * @return the notes
     */
    public final SearchSellNoteDetailContentNotes[] getNotes() {
        return this.notes;
    }

}
