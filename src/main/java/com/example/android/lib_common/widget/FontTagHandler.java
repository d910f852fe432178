/*
 * Html.TagHandler that styles the text wrapped in one custom tag using the tag's color and size
 * attributes. On the opening tag it clears and reads the attributes and records where the tag's
 * text begins. On the closing tag it applies spans from that point to the current end. Attribute
 * values are pulled from the parser's internal fields by reflection, and the map and start index
 * carry state between the two calls.
 */
package com.example.android.lib_common.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

/**
 *  将自定义的<font>标签设置样式
 */
public class FontTagHandler implements Html.TagHandler {

    private String tagName;//<tag color="#ff4205" size="12px"></tag>
    private int startIndex = 0;
    private int endIndex = 0;
    final HashMap<String, String> attributes = new HashMap<>();

    public FontTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names match case-insensitively; other tags pass through untouched.
        if (tag.equalsIgnoreCase(tagName)) {
            // The map is cleared only on opening, so values read there remain for the closing
            // call, where readAttributes may add more.
            if (opening) attributes.clear();
            readAttributes(xmlReader);
            if (opening) {
                markStart(tag, output, xmlReader);
            } else {
                applySpans(tag, output, xmlReader);
            }
        }
    }

    public void markStart(String tag, Editable out, XMLReader reader) {
        // The text length at this point is the index of the first character inside the tag.
        startIndex = out.length();
    }

    public void applySpans(String tag, Editable out, XMLReader reader) {
        endIndex = out.length();

        String color = attributes.get("color");
        String sizeValue = attributes.get("size");
        // "12px" becomes "12", and a value without "px" is used whole. The single-argument
        // AbsoluteSizeSpan treats the number as pixels. A non-numeric size is skipped.
        String size = sizeValue == null ? null : sizeValue.split("px")[0];

        if(!TextUtils.isEmpty(size)){
            try {
                // Integer.parseInt throws NumberFormatException, a kind of
                // IllegalArgumentException, so this catch also covers non-numeric sizes.
                out.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) { }
        }
        // Color.parseColor accepts "#rrggbb", "#aarrggbb" or a known colour name; anything else
        // is skipped.
        if(!TextUtils.isEmpty(color)){
            try {
                out.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) { }
        }
    }


    /**
     * 解析属性
     * @param xmlReader
     */
    private void readAttributes(XMLReader xmlReader) {
        try {
            // Any lookup here can fail or hit null; the catch swallows it and leaves the map as it
            // was. For len 2, the names sit at data[1] and data[6] and the values at data[4] and
            // data[9].
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);


            // data 中每个属性占 5 项：第 1 项是属性名，第 4 项是属性值
            for (int i = 0; i < len; i++)
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
        } catch (Exception e) { }
    }

}
