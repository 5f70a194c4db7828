package com.lanvedor;

/** The look of a text status: background and text colours, font, and a thumbnail. */
public class TextData {

    public byte[] thumbnail;
    public int backgroundColor;
    public int textColor;
    public int fontStyle;
}
