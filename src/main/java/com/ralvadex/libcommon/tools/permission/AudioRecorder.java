/*
 * Records raw 16-bit mono PCM from the microphone at 8000 Hz into a scratch file. It then measures
 * that file and deletes it, so callers can only ask whether any audio bytes arrived. start opens
 * the file and launches a background thread that copies each AudioRecord read into the shared
 * output stream while the volatile recording flag is set. stop clears the flag, waits for the
 * thread, releases the recorder, closes the stream and saves the file length for hasRecording.
 * start must run before stop, because stop reads outputFile.
 */
package com.ralvadex.libcommon.tools.permission;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder{
    /**
     * Byte count of the last recording, taken in stop before the file is deleted; it stays 0 until
     * stop has run.
     */
    private long recordedLength;
    private DataOutputStream outputStream;
    private AudioRecord audioRecord;
    private int bufferSize;
    private Thread recordThread;
    /**
     * Volatile because the recording thread polls it while start and stop write it from the
     * caller's thread.
     */
    private volatile boolean recording = false;
    public File outputFile;

    public boolean hasRecording(){
        return recordedLength > 0;
    }

    /**
     * Runs on the recording thread. An invalid-operation or bad-value result only leaves the
     * switch, so the loop reads again. A generic error or a zero-byte read ends the thread. Any
     * exception, including a failed write, is printed and also ends it.
     */
    Runnable recordingTask = new Runnable(){
        @Override
        public void run(){
            try{
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                final byte[] buffer = new byte[bufferSize];
                audioRecord.startRecording();
                while (recording){
                    if (audioRecord == null){
                        continue;
                    }
                    int bufferReadResult = audioRecord.read(buffer, 0, bufferSize);
                    switch (bufferReadResult) {
                        case AudioRecord.ERROR_INVALID_OPERATION:
                        case AudioRecord.ERROR_BAD_VALUE:
                            break;
                        case AudioRecord.ERROR:
                        case 0:
                            return;
                        default:
                            outputStream.write(buffer, 0, bufferReadResult);
                    }
                }
            }catch (Exception e){
                 e.printStackTrace();
            }
        }
    };

    public AudioRecorder(){
        this.bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
    }

    private void stopThread(){
        try{
            recording = false;
            if(recordThread != null && recordThread.getState() != Thread.State.TERMINATED)
                try {
                    recordThread.interrupt();
                }catch (Exception e){
                    e.printStackTrace();
                    recordThread = null;
                }
               recordThread = null;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            recordThread = null;
        }
    }

    private void startThread(){
        // The flag is set before the thread starts so its loop does not see false and exit at
        // once. A thread that is still referenced is not started a second time.
        recording = true;
        if (recordThread == null){
            recordThread = new Thread(recordingTask);
            recordThread.start();
        }
    }

    //create a fresh audio cache file
    private void prepareFile(String callerPhone) throws IOException{
        // The caller's string is used directly as the file path, and any older file there is
        // removed so the append-mode stream starts from zero bytes.
        outputFile = new File(callerPhone);
        deleteFile();
        outputFile.createNewFile();
        outputStream = new DataOutputStream(new FileOutputStream(outputFile, true));
    }

    public void start(String callerPhone) throws IOException, InterruptedException{
        prepareFile(callerPhone);
        startThread();
    }

    public void stop() throws IOException, InterruptedException{
        // Lets recording run another 250 ms before the flag is cleared: 8000 samples times 2 bytes
        // is 16000 bytes per second, so about 4000 more bytes.
        Thread.sleep(250);
        // The thread is captured before stopThread nulls the field, so join can wait for the last
        // write to finish before the stream is closed below.
        Thread thread = recordThread;
        stopThread();
        if (thread != null){
            thread.join();
        }
        if (audioRecord != null){
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED){
                audioRecord.stop();
            }
            if (audioRecord != null){
                audioRecord.release();
            }
        }
        if (outputStream != null){
            outputStream.flush();
            outputStream.close();
        }
        // The length is read before deletion, so hasRecording still answers after the file is
        // gone.
        recordedLength = outputFile.length();
        deleteFile();
    }

    private void deleteFile(){
        if (outputFile.exists()) {
            outputFile.delete();
        }
    }
}
