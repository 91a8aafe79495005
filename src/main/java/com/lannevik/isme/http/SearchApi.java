package com.lannevik.isme.http;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.AuthCodeOpreRespBean;
import com.lannevik.isme.bean.response.AuthCodeRespBean;
import com.lannevik.isme.bean.response.AuthNameImageRespBean;
import com.lannevik.isme.bean.response.AuthNameRespBean;
import com.lannevik.isme.bean.response.CancelOrderRespBean;
import com.lannevik.isme.bean.response.DeleteOrderRespBean;
import com.lannevik.isme.bean.response.ImageRespBean;
import com.lannevik.isme.bean.response.IndexRespBean;
import com.lannevik.isme.bean.response.InfoRespBean;
import com.lannevik.isme.bean.response.LoginRespBean;
import com.lannevik.isme.bean.response.LogoutRespBean;
import com.lannevik.isme.bean.response.MsgRespBean;
import com.lannevik.isme.bean.response.MsgVerificationRespBean;
import com.lannevik.isme.bean.response.NotifiModifyRespBean;
import com.lannevik.isme.bean.response.NotificationRespBean;
import com.lannevik.isme.bean.response.OCRRespBean;
import com.lannevik.isme.bean.response.OrderDetailRespBean;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.bean.response.PayRespBean;
import com.lannevik.isme.bean.response.PriceRespBean;
import com.lannevik.isme.bean.response.RepayRespBean;
import com.lannevik.isme.bean.response.ReportDetailRespBean;
import com.lannevik.isme.bean.response.ReportQueryListRespBean;
import com.lannevik.isme.bean.response.ReportQueryRespBean;
import com.lannevik.isme.bean.response.ReportRecordRespBean;
import com.lannevik.isme.bean.response.ReportRespBean;
import com.lannevik.isme.bean.response.ValidCodeRespBean;
import com.lannevik.isme.helper.update.bean.UpdateRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SearchApi
{
	@POST("search.do")
	Observable <ResponseBean <ImageRespBean>> fetchImage(@Body ImageRequestEntity entity);

    @POST("search.do")
    Observable <ResponseBean<LoginRespBean>> login(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <AuthNameRespBean>> fetchAuthName(
			@Body ImageRequestEntity imageRequestEntity
	);

	@POST("search.do")
	Observable <ResponseBean <ValidCodeRespBean>> fetchValidCode(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <OCRRespBean>> fetchOcr(@Body ImageRequestEntity imageRequestEntity);

	@POST("search.do")
	Observable <ResponseBean <IndexRespBean>> fetchIndex(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <AuthNameImageRespBean>> fetchAuthNameImage(
			@Body ImageRequestEntity imageRequestEntity
	);

	@POST("search.do")
	Observable <ResponseBean <AuthCodeRespBean>> fetchAuthCode(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <AuthCodeOpreRespBean>> fetchAuthCodeOpre(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <ReportRespBean>> fetchReport(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <ReportDetailRespBean>> fetchReportDetail(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <ReportRecordRespBean>> fetchReportRecord(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <OrderRespBean>> fetchOrder(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <OrderDetailRespBean>> fetchOrderDetail(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <PayRespBean>> pay(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <LogoutRespBean>> logout(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <CancelOrderRespBean>> cancelOrder(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <DeleteOrderRespBean>> deleteOrder(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <RepayRespBean>> repay(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <UpdateRespBean>> checkUpdate(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <PriceRespBean>> fetchPrice(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <NotificationRespBean>> fetchNotification(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <NotifiModifyRespBean>> modifyNotification(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <InfoRespBean>> fetchInfo(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean <ReportQueryRespBean>> queryReport(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean<MsgRespBean>> fetchMsg(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean<MsgVerificationRespBean>> verifyMsg(@Body SecretRequestBean secretRequestBean);

	@POST("search.do")
	Observable <ResponseBean<ReportQueryListRespBean>> queryReportList(@Body SecretRequestBean secretRequestBean);
}
