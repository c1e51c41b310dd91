/*
 * Defers one of two ranged DAO calls until a Continuation is supplied, then forwards dao, arg and
 * the two ints to SurveyorLocalServiceDao.DefaultImpls. Kind 0 casts arg to Integer, and any other
 * kind casts it to a String key.
 */
package app.surveyor.dao;

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SurveyorDaoDispatch implements Function1 {
    public final int kind;
    public final SurveyorLocalServiceDao_Impl dao;
    public final Object arg;
    public final int firstInt;
    public final int secondInt;

    public SurveyorDaoDispatch(SurveyorLocalServiceDao_Impl dao, Object arg, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Continuation continuation = (Continuation) input;
        switch (kind) {
            case 0:
                SurveyorLocalServiceDao_Impl surveyorLocalServiceDaoImpl = this.dao;
                // getClass throws NullPointerException on a null dao before anything is forwarded.
                surveyorLocalServiceDaoImpl.getClass();
                // A non-null arg of any other type throws ClassCastException at this cast.
                return SurveyorLocalServiceDao.DefaultImpls.callWithIdAndRange(surveyorLocalServiceDaoImpl, (Integer) arg, firstInt, secondInt, continuation);
            default:
                SurveyorLocalServiceDao_Impl surveyorLocalServiceDaoImpl2 = this.dao;
                surveyorLocalServiceDaoImpl2.getClass();
                String str = (String) arg;
                // This delegate takes the two ints first and the DAO third, unlike the kind 0
                // call.
                return SurveyorLocalServiceDao.DefaultImpls.callWithKeyAndRange(this.firstInt, this.secondInt, surveyorLocalServiceDaoImpl2, str, continuation);
        }
    }
}
