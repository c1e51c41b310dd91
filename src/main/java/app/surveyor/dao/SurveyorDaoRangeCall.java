/*
 * Captures a start time, an end time, a DAO and a key. On invoke it hands them with the
 * Continuation to SurveyorLocalServiceDao.DefaultImpls.callWithTimeRange and returns the result.
 */
package app.surveyor.dao;

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SurveyorDaoRangeCall implements Function1 {
    public final SurveyorLocalServiceDao_Impl dao;
    public final long startTime;
    public final long endTime;
    public final String key;

    /**
     * The constructor takes the times before the DAO, while the delegate receives the DAO first.
     */
    public SurveyorDaoRangeCall(long startTime, long endTime, SurveyorLocalServiceDao_Impl dao, String key) {
        this.dao = dao;
        this.startTime = startTime;
        this.endTime = endTime;
        this.key = key;
    }

    @Override
    public final Object invoke(Object input) {
        Continuation continuation = (Continuation) input;
        SurveyorLocalServiceDao_Impl surveyorLocalServiceDaoImpl = this.dao;
        // Throws NullPointerException here when dao is null.
        surveyorLocalServiceDaoImpl.getClass();
        return SurveyorLocalServiceDao.DefaultImpls.callWithTimeRange(surveyorLocalServiceDaoImpl, this.startTime, this.endTime, this.key, continuation);
    }
}
