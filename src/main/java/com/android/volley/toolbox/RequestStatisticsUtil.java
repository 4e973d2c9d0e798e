package com.android.volley.toolbox;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppLog;

/**
 * The processing utility for <code>Statistics</code>.
 */
public class RequestStatisticsUtil {

    /** The path of the statistics file. Should be set by initialize before using. */
    private static String filePath;

    /** The statistics saved */
    private static Statistics savedStatistics;

    /** The current statistics before it is saved */
    private static Statistics currentStatistics;

    /** To counter the flush. */
    private static volatile int appendCount;

    /**
     * @return the saved statistics
     */
    public static Statistics getSavedStatistics() {
        return savedStatistics;
    }
    
    /**
     * Must run before recordRequest, which needs both filePath and currentStatistics.
     * savedStatistics stays null when no file exists or reading it fails.
     */
    public static void initialize(Context context) {
        filePath = context.getFilesDir() + "/api_statistics";
        savedStatistics = (Statistics) loadObject();
        currentStatistics = new Statistics();
    }
    
    private static void saveObject(Object object) {
        File file = new File(filePath);
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream outputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(object);
        } catch(IOException e) {
            AppLog.logException(e);
        } finally {
            // The object stream is closed first so its buffered bytes reach the file before the
            // file stream is closed.
            closeQuietly(objectOutputStream);
            closeQuietly(outputStream);
        }
    }

    private static void closeQuietly(Closeable object) {
        if(object != null) {
            try{
                object.close();
            } catch(IOException e) {
                AppLog.logException(e);
            }
        }
    }

    private static <T> T loadObject() {
        File file = new File(filePath);
        T result = null;
        if(file.exists()){
            FileInputStream in = null;
            ObjectInputStream objIn = null;
            try { 
                in = new FileInputStream(file);
                objIn = new ObjectInputStream(in);
                result = (T) objIn.readObject();
            } catch (Exception e) {
                AppLog.logException(e);
            } 
            finally {
                closeQuietly(objIn);
                closeQuietly(in);
                // The file is deleted after every read, whether or not it succeeded, so saved
                // statistics reach only one initialize. A later initialize sees null unless a
                // flush ran in between.
                file.delete();
            }
        }
        return result;
    }
    
    public static void recordRequest(String apiPath, long time) {
        // Each flush overwrites the file with the whole current snapshot. Up to nine records since
        // the last flush are never written, because writes happen only at counts 10, 20, and so
        // on.
        appendCount++;
        currentStatistics.append(apiPath, time);
        // Flush every 10 records.
        if(appendCount % 10 == 0) {
            saveObject(currentStatistics);
        }
    }

    /**
     * Per-API request counts and accumulated request times.
     */
    public static class Statistics implements Serializable {

        /**
         * The number of requests for every API.
         */
        private Map<String,Long> requestCountMap;

        /**
         * The request amount map. Contains the time amount for every API.
         */
        private Map<String,Long> requestAmountMap;

        public Statistics() {
            super();
            this.requestCountMap = new ConcurrentHashMap<String, Long>();
            this.requestAmountMap = new ConcurrentHashMap<String, Long>();
        }

        /**
         * Append a new request.
         *
         * @param apiPath the requested API
         * @param time the time in millis(cost for this request)
         */
        void append(String apiPath, long time) {

            // deal with request count
            Long count = this.requestCountMap.get(apiPath);
            if(count == null) {
                count = 0l;
            }
            // A path seen for the first time starts from zero. For example, calls of 120 ms and 80
            // ms to one path give a count of 2 and an amount of 200.
            this.requestCountMap.put(apiPath, count + 1);

            // deal with the request cost
            Long timeAmount = this.requestAmountMap.get(apiPath);
            if(timeAmount == null) {
                timeAmount = 0l;
            }
            this.requestAmountMap.put(apiPath, timeAmount + time);
        }

        /**
         * @return the requestAmountMap
         */
        public Map<String, Long> getRequestAmountMap() {
            return requestAmountMap;
        }

        /**
         * @return the requestCountMap
         */
        public Map<String, Long> getRequestCountMap() {
            return requestCountMap;
        }
    }
}
