/*
 * Names three kinds of note: text, list and picture.
 */
package cn.mf.app.utils;

public enum NoteType {TEXT, LIST, PICTURE}
