/*
 * Turns one JSON string into Message and CaptionType lists, read from the "messages" and
 * "captiontypes" arrays of its top-level object. Each getter parses the string again and catches
 * any JSONException, so malformed input yields a short or empty list rather than an exception.
 */
package com.velrabex.statussaver.dualapp.a;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    private String json;

    /**
     * Results build up in these instance lists, so calling a getter twice appends every entry
     * again and returns the same list object.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    private ArrayList<CaptionType> captionTypes = new ArrayList<>();

    public JsonParser(String json) {
        this.json = json;
    }


    public ArrayList<Message> getMessages() {
        try {
            // If the string is not a valid JSON object, the outer catch runs and the list comes
            // back empty.
            JSONObject jobj = new JSONObject(json);


            JSONArray jsonArray = null;
            try {
                // A missing key or an entry without "message" stops the loop at that entry and
                // keeps what came before. For example, if the second of three entries lacks
                // "message", the list holds one message.
                jsonArray = jobj.getJSONArray("messages");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob = jsonArray.getJSONObject(i);
                    Message message = new Message();
                    message.setText(ob.getString("message"));
                    // Every parsed message gets type 1, the value MessageAdapter uses for its text
                    // rows.
                    message.setType(1);
                    messages.add(message);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }


    public ArrayList<CaptionType> getCaptionTypes() {
        try {
            JSONObject jobj = new JSONObject(json);


            JSONArray jsonArray = null;
            try {
                // Both "title" and "url" are required. An entry missing either one ends parsing at
                // that entry, just as in getMessages.
                jsonArray = jobj.getJSONArray("captiontypes");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob = jsonArray.getJSONObject(i);
                    CaptionType captionType = new CaptionType();
                    captionType.setTitle(ob.getString("title"));
                    captionType.setUrl(ob.getString("url"));
                    captionTypes.add(captionType);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return captionTypes;
    }
}
