package com.ralvadex.shortvideo.model;

/** The recommended videos' page (videos and operation cards). */
public class VideoDataWithOperation extends VideoList {
}
