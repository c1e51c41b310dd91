/*
 * Captures a DAO and three ints. When invoked with a Continuation, it passes them in the same
 * order to SurveyorLocalServiceDao.DefaultImpls.callWithThreeInts and returns the result
 * unchanged.
 */
package app.surveyor.dao;

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SurveyorDaoIntRangeCall implements Function1 {
    public final SurveyorLocalServiceDao_Impl dao;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;

    public SurveyorDaoIntRangeCall(SurveyorLocalServiceDao_Impl dao, int firstInt, int secondInt, int thirdInt) {
        this.dao = dao;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    @Override
    public final Object invoke(Object input) {
        Continuation continuation = (Continuation) input;
        SurveyorLocalServiceDao_Impl surveyorLocalServiceDaoImpl = this.dao;
        // getClass forces a NullPointerException if dao is null, so the failure shows up here
        // rather than inside the delegate.
        surveyorLocalServiceDaoImpl.getClass();
        return SurveyorLocalServiceDao.DefaultImpls.callWithThreeInts(surveyorLocalServiceDaoImpl, this.firstInt, this.secondInt, this.thirdInt, continuation);
    }
}
