package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.bean.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

/**
 * 文件下载工具类
 *
 * 该类提供了多种文件下载和保存的实用方法，支持断点续传、大文件下载、
 * 文件路径处理等功能，主要基于OkHttp框架实现。
 *
 */
public class FileDownloadUtils {
    
    /**
     * 将ResponseBody内容写入指定文件
     * 
     * 该方法实现了断点续传功能，能够从指定位置开始写入文件内容，
     * 适用于大文件分片下载场景。方法使用内存映射文件提高写入性能。
     * 
     * @param body ResponseBody对象，包含要写入文件的数据
     * @param file 目标文件对象
     * @param downloadInfo 下载信息对象，包含下载进度等信息
     * @throws IOException 文件读写异常
     */
    public static void writeBody(ResponseBody body, File file, DownloadInfo downloadInfo) throws IOException {
        // 创建父目录（如果不存在）
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        
        // 获取总文件长度：优先使用downloadInfo中的内容长度，若不存在则从响应体获取
        long allLength = downloadInfo.getContentLength() == 0 ? body.contentLength() : downloadInfo.getContentLength();
        
        // 使用RandomAccessFile支持文件随机访问和追加写入
        RandomAccessFile rAfile = null;
        FileChannel rwChannel = null;
        try {
            rAfile = new RandomAccessFile(file, "rwd");
            // The mapped region starts at the current file length and covers the rest of allLength, so
            // existing bytes are kept and new data is appended. The body must not deliver more than
            // allLength minus the existing length, or put throws BufferOverflowException. An unknown
            // length (-1, a chunked body) maps nothing: the data is appended through the file.
            rwChannel = rAfile.getChannel();

            // 内存映射文件，从文件当前大小位置开始写入，支持断点续传
            MappedByteBuffer buffer = allLength < 0 ? null : rwChannel.map(FileChannel.MapMode.READ_WRITE,
                    file.length(), allLength - file.length());
            rAfile.seek(file.length());
            byte[] buff = new byte[4096];  // 创建4KB缓冲区提高读写性能
            int bytesRead = 0;

            // 循环读取响应体内容并写入文件
            while ((bytesRead = body.byteStream().read(buff)) != -1) {
                if (buffer == null) rAfile.write(buff, 0, bytesRead); else buffer.put(buff, 0, bytesRead);
            }
        } finally {
            // 关闭输入流
            body.byteStream().close();
            // 安全关闭通道和文件对象
            if(rwChannel != null){
                rwChannel.close();
            }
            if(rAfile != null){
                rAfile.close();
            }
        }

    }

    /**
     * 创建文件并确保其父目录存在
     * 
     * 该方法不仅创建文件对象，还会自动创建父目录结构，
     * 如果父目录不存在会递归创建。
     * 
     * @param fileName 要创建的文件路径
     * @return 创建的File对象
     */
    private static File createFileWithParents(String fileName) {
        // fileName needs a parent directory, since getParentFile() is dereferenced. A failure in
        // createNewFile is only logged, and the File is still returned.
        File file = null;
        file = new File(fileName);
        try {
            // 确保父目录存在
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * 将输入流内容保存到指定文件
     * 
     * 该方法实现了从输入流读取数据并写入文件的功能，
     * 具备自动创建文件、父目录和资源管理特性。
     * 
     * @param inputStream 输入流，包含要保存的数据
     * @param fileName 目标文件路径
     * @return 保存成功返回文件的绝对路径，失败返回空字符串
     * @throws IOException IO异常
     */
    public static String saveStreamToFile(InputStream inputStream, String fileName) throws IOException {
        // Any failure returns "" instead of throwing. An existing file is truncated. The output
        // stream is always closed, but the input stream is closed only on success.
        FileOutputStream outputStream = null;
        File file = null;
        try {
            file = createFileWithParents(fileName);
            outputStream = new FileOutputStream(file);
            byte[] b = new byte[1024];
            int j = 0;
            while ((j = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, j);
            }
            inputStream.close();
            return file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }finally {
            if(outputStream != null){
                outputStream.close();
            }
        }

    }

    /**
     * 从文件名中提取文件扩展名
     * 
     * 该方法通过查找最后一个点号来提取文件扩展名，
     * 如果没有找到扩展名则返回空字符串。
     * 
     * @param fileName 完整的文件名（包含路径可选）
     * @return 文件扩展名（包含点号），如果没有扩展名则返回空字符串
     */
    public static String getFileExtension(String fileName) {
        // Only the text after the last dot is taken: "a/b.tar.gz" gives ".gz". A leading dot, as
        // in ".nomedia", gives "".
        String extension = "";
        
        // 查找最后一个点号的位置
        int lastIndexOfDot = fileName.lastIndexOf(".");
        
        // 如果找到点号且不在文件名开头，则提取扩展名
        if (lastIndexOfDot > 0) {
            // 提取从点号开始到文件尾的子串作为扩展名
            extension = fileName.substring(lastIndexOfDot, fileName.length());
        }
        
        return extension;
    }


    /**
     * 从URL中提取文件名
     * 
     * 该方法从URL路径中提取文件名部分，如果无法从URL中获取文件名，
     * 则使用当前时间的毫秒数作为文件名。
     * 
     * @param url 完整的网络URL
     * @return 从URL中提取的文件名，或基于时间戳生成的文件名
     */
    public static String getFileNameFromUrl(String url) {
        String fileName = String.valueOf(System.currentTimeMillis());
        
        // 查找最后一个斜杠的位置
        int lastIndexOfDot = url.lastIndexOf("/");
        
        // 如果找到斜杠且不在URL开头，则提取文件名部分
        if (lastIndexOfDot > 0) {
            fileName = url.substring(lastIndexOfDot + 1, url.length());
        }
        
        return fileName;
    }


    /**
     * 获取文件大小（字节数）
     * 
     * 该方法检查指定路径的文件是否存在且为普通文件，
     * 如果是则返回文件大小，否则返回0。
     * 
     * @param filePath 文件路径
     * @return 文件大小（字节数），如果文件不存在或不是普通文件则返回0
     */
    public static long getFileSize(String filePath) {
        // A missing path or a directory gives 0.
        File file = new File(filePath);
        long fileSize = 0;
        
        // 检查文件是否存在且为普通文件（非目录）
        if (file.exists() && file.isFile())
            // 获取文件大小（字节）
            fileSize = file.length();
        
        return fileSize;
    }
}
