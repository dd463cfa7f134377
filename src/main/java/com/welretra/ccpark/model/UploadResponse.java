/*
 * Wraps a list of FileItem entries, each holding just a file path string.
 */
package com.welretra.ccpark.model;

import java.util.List;

import library.model.BaseModel;

/**
 * Raw body of file/uploadFiles: data holds one entry per uploaded file.
 */
public class UploadResponse extends BaseModel {

    /**
     * Null until setData is called; code walking the entries must check for that.
     */
    private List<FileItem> data;

    public List<FileItem> getData() {
        return data;
    }

    public void setData(List<FileItem> data) {
        this.data = data;
    }

    /**
     * Static nested class, so FileItem instances exist without an enclosing UploadResponse.
     */
    public static class FileItem {

        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
