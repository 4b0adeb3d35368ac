/*
 * Builds the serializers module that maps each nested request model to a contextual serializer.
 * Most types wrap their generated serializer in NullableFieldSerializer. The media content type
 * and the request itself instead use dedicated concise serializers. The entries apply wherever a
 * format configured with this module looks up a contextual serializer for these classes.
 */
@file:JvmName("GemAppAnalyticsRequestKt")

package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.modules.SerializersModule

val modulesAnalyticsRequest = SerializersModule {
    contextual(App::class, NullableFieldSerializer(App.serializer()))
    contextual(Session::class, NullableFieldSerializer(Session.serializer()))
    contextual(Department::class, NullableFieldSerializer(Department.serializer()))
    contextual(MediaAdBreak::class, NullableFieldSerializer(MediaAdBreak.serializer()))
    contextual(MediaAd::class, NullableFieldSerializer(MediaAd.serializer()))
    contextual(MediaChapter::class, NullableFieldSerializer(MediaChapter.serializer()))
    contextual(Player::class, NullableFieldSerializer(Player.serializer()))
    contextual(Feature::class, NullableFieldSerializer(Feature.serializer()))
    contextual(User::class, NullableFieldSerializer(User.serializer()))
    // Nested Id, Os and Geo types need their own entries because contextual lookup matches the
    // exact class, not the enclosing one.
    contextual(User.Id::class, NullableFieldSerializer(User.Id.serializer()))
    contextual(Device::class, NullableFieldSerializer(Device.serializer()))
    contextual(Device.Os::class, NullableFieldSerializer(Device.Os.serializer()))
    contextual(Device.Id::class, NullableFieldSerializer(Device.Id.serializer()))
    contextual(Device.Geo::class, NullableFieldSerializer(Device.Geo.serializer()))
    contextual(GemAppAnalyticsRequest.Content::class, NullableFieldSerializer(GemAppAnalyticsRequest.Content.serializer()))
    contextual(GemAppAnalyticsRequest.Content.Media::class, MediaSerializerConcise)
    // The top-level request goes through GemAppAnalyticsSerializerConcise, which delegates to
    // RemoveEmptyObjectProperties over the generated serializer.
    contextual(GemAppAnalyticsRequest::class, GemAppAnalyticsSerializerConcise)
}
