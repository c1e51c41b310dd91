/*
 * Wraps one of two DAO calls as a Function1 that takes the Continuation and forwards the stored
 * arguments to the matching SurveyorLocalServiceDao.DefaultImpls method. Kind 0 treats arg as
 * SurveyData, and every other kind treats it as a String key; both calls also receive intArg, and
 * the delegate's result is returned unchanged.
 */
package app.surveyor.dao;

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl;
import com.dravibex.fiverse.surveyor.data.local.models.SurveyData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SurveyorDaoDeleteCall implements Function1 {
    public final int kind;
    public final SurveyorLocalServiceDao_Impl dao;
    public final Object arg;
    public final int intArg;

    public SurveyorDaoDeleteCall(SurveyorLocalServiceDao_Impl dao, Object arg, int intArg, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Continuation continuation = (Continuation) input;
        switch (kind) {
            case 0:
                SurveyorLocalServiceDao_Impl surveyorLocalServiceDaoImpl = this.dao;
                // getClass throws NullPointerException here if dao is null, before the delegate
                // runs.
                surveyorLocalServiceDaoImpl.getClass();
                return SurveyorLocalServiceDao.DefaultImpls.callWithSurveyData(surveyorLocalServiceDaoImpl, (SurveyData) arg, this.intArg, continuation);
            default:
                SurveyorLocalServiceDao_Impl surveyorLocalServiceDaoImpl2 = this.dao;
                surveyorLocalServiceDaoImpl2.getClass();
                // If kind does not match arg's runtime type, this cast throws ClassCastException.
                String str = (String) arg;
                return SurveyorLocalServiceDao.DefaultImpls.callWithKey(surveyorLocalServiceDaoImpl2, str, this.intArg, continuation);
        }
    }
}
