package recordings;

import adapters.DetailsWriter;

import com.drabetor.simpledrumsdeluxe.data.AppDatabase_Impl;

import common.TransportFactory;

import database.AnalyticsLogger;

import db.FileHandle;

import functions.UnaryFunction;

import java.util.List;

public final class RecordingTransaction implements UnaryFunction {
    public final RecordingDao holder;
    public final List details;
    public final Recording recording;

    public RecordingTransaction(RecordingDao type, List list, Recording recording) {
        this.holder = type;
        this.details = list;
        this.recording = recording;
    }

    @Override
    public final Object apply(Object obj) {
        FileHandle db = (FileHandle) obj;
        RecordingDao type = this.holder;
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) type.lock;
        // The recording row is written before its detail list, each through
        // AnalyticsLogger.perform on the database held in lock.
        AnalyticsLogger.perform(appDatabase_Impl, false, true, new RecordingWriter(type, this.recording, 0));
        AnalyticsLogger.perform(appDatabase_Impl, false, true, new DetailsWriter(type, this.details, 2));
        // The caller gets a shared singleton rather than a computed value.
        return TransportFactory.INSTANCE;
    }

}
