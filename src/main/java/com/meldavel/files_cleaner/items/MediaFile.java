/*
 * Carries one file's metadata (name, path, numeric type, modified time, size in bytes, MIME type,
 * list position and a selection flag) as public fields with matching accessors, and derives
 * display values from them. The title mirrors the name, the extension is cut from the name, the
 * badge colour is a fixed resource, and the icon is chosen from the MIME type prefix.
 */
package com.meldavel.files_cleaner.items;

import com.meldavel.files_cleaner.R;

public class MediaFile {
    /**
     * The only private field, so it is reached through setLabel and getLabel alone.
     */
    private String label;
    public String name;
    public int position;
    public String path;
    public int type;
    /**
     * Boxed, so getModified and getSize return null until a value is set.
     */
    public Long modified;
    public Long size;
    public String mimeType;
    public boolean selected = false;
    public Long getModified() {
        return this.modified;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setModified(Long modified) {
        this.modified = modified;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Long getSize() {
        return this.size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return this.label;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public int getPosition() {
        return this.position;
    }

    public int getType() {
        return this.type;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    /**
     * Returns the same value as getName.
     */
    public String getTitle() {
        return this.name;
    }

    /**
     * The size in bytes, as shown under the title.
     */
    public Long getData() {
        return this.size;
    }

    /**
     * The text after the name's last dot, for example "pdf" for "notes.pdf"; empty when there is
     * none.
     */
    public String getExtension() {
        // A name ending in a dot yields an empty string, and a name with several dots such as
        // archive.tar.gz yields gz; a null name throws NullPointerException.
        int dot = this.name.lastIndexOf('.');
        return dot < 0 ? "" : this.name.substring(dot + 1);
    }

    public int getColor() {
        return R.color.file_badge;
    }

    /**
     * A video badge for video files and a picture for every other file.
     */
    public int getIcon() {
        return this.mimeType != null && this.mimeType.startsWith("video/") ? R.drawable.video : R.drawable.img;
    }
}
