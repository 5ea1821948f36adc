/*
 * Plain holder pairing a level name with its assessment and parameter list.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class CarSimpleParamBeen {

    public String levelName;
    public AssessmentBeen assessment;
    public List<ParameterBeen> parameter;
}
