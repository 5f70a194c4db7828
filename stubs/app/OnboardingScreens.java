package app;

/**
 * Stand-in for the server that sends the wallet onboarding's screen definitions: a local table of
 * them. Each screen has an optional load action and items; actions are expressions (see
 * BloksActivity): ['name', args...] calls "bk.action.name", {fn: x} is a function.
 */
final class OnboardingScreens {
    private OnboardingScreens() {
    }

    private static final String KYC_NEXT = "{fn: ['core.Match', ['bloks.GetState', 'require_kyc'],"
            + " ['array.Make', ['core.Pattern', '1', {fn: ['bloks.Navigate', 'indopay_p_capture_id_photo']}]],"
            + " ['core.Default', {fn: ['bloks.Navigate', 'indopay_p_done']}]]}";

    static final String DEFINITIONS = "{first: 'indopay_p_provider_list', screens: {"
            + "indopay_p_provider_list: {"
            + " load: ['bloks.Action', 'provider_list', ['array.Make'], ['map.Make', ['array.Make'], ['array.Make']]],"
            + " items: [{type: 'text', title: true, text: 'Choose your wallet'}, {type: 'error'},"
            + "  {type: 'list', key: 'providers', label: 'provider_name',"
            + "   on: ['core.TakeLast', ['bloks.SetState', 'provider', ['bloks.GetState', 'provider_id']], ['bloks.Navigate', 'indopay_p_enter_details']]}]},"
            + "indopay_p_enter_details: {items: ["
            + " {type: 'text', title: true, text: ['string.Concat', 'Wallet: ', ['bloks.GetState', 'provider_name']]},"
            + " {type: 'text', text: ['string.Concat', 'Your number: ', ['bloks.GetValue', 'phone_number']]}, {type: 'error'},"
            + " {type: 'button', label: 'Continue', on: ['bloks.Action', 'details_entered', ['array.Make', 'provider'],"
            + "  ['map.Make', ['array.Make', 'on_success'], ['array.Make', {fn: ['core.TakeLast',"
            + "   ['core.Match', ['bloks.GetState', 'reg_status'], ['array.Make', ['core.Pattern', 'REGISTERED', {fn: ['bloks.SetState', 'account_action_type', 'LINK']}]],"
            + "    ['core.Default', {fn: ['bloks.SetState', 'account_action_type', 'CREATE']}]],"
            + "   ['bloks.Navigate', 'indopay_p_otp']]}]]]}]},"
            + "indopay_p_otp: {"
            + " load: ['core.TakeLast', ['bloks.Action', 'start_sms_retriever', ['array.Make'], ['map.Make', ['array.Make'], ['array.Make']]],"
            + "  ['bloks.Action', 'request_otp', ['array.Make', 'provider', 'account_action_type'], ['map.Make', ['array.Make'], ['array.Make']]]],"
            + " items: [{type: 'text', title: true, text: 'Enter the code we sent by SMS'},"
            + "  {type: 'text', text: ['string.Concat', 'Sent to ', ['bloks.GetValue', 'phone_number']]},"
            + "  {type: 'input', key: 'otp', hint: 'Code', number: true},"
            + "  {type: 'error', text: ['string.Concat', 'Wrong or expired code. Tries left: ', ['bloks.GetState', 'remaining_retries']]},"
            + "  {type: 'button', label: 'Verify', on: ['bloks.Action', 'verify_otp', ['array.Make', 'provider', 'account_action_type', 'otp_ref_id', 'otp'],"
            + "   ['map.Make', ['array.Make', 'on_success_create', 'on_success_link'],"
            + "    ['array.Make', {fn: ['bloks.Navigate', 'indopay_p_create_pin']}, {fn: ['bloks.Navigate', 'indopay_p_link_pin']}]]]},"
            + "  {type: 'button', label: 'Send a new code', on: ['bloks.Action', 'request_otp', ['array.Make', 'provider', 'account_action_type'],"
            + "   ['map.Make', ['array.Make'], ['array.Make']]]}]},"
            + "indopay_p_create_pin: {items: [{type: 'text', title: true, text: 'Create a 6-digit PIN'},"
            + " {type: 'input', key: 'pin', hint: 'PIN', number: true}, {type: 'error'},"
            + " {type: 'button', label: 'Create PIN', on: ['bloks.Action', 'create_pin', ['array.Make', 'provider', 'pin', 'otp_ref_id'],"
            + "  ['map.Make', ['array.Make', 'on_success'], ['array.Make', " + KYC_NEXT + "]]]}]},"
            + "indopay_p_link_pin: {items: [{type: 'text', title: true, text: 'Enter your wallet PIN'},"
            + " {type: 'input', key: 'pin', hint: 'PIN', number: true}, {type: 'error'},"
            + " {type: 'button', label: 'Link wallet', on: ['bloks.Action', 'link_pin', ['array.Make', 'provider', 'pin', 'otp_ref_id'],"
            + "  ['map.Make', ['array.Make', 'on_success'], ['array.Make', " + KYC_NEXT + "]]]}]},"
            + "indopay_p_capture_id_photo: {items: [{type: 'text', title: true, text: 'Take a photo of your ID card'}, {type: 'error'},"
            // Without a wallet's credential (the screen opened by its name alone) the ID can't be
            // stored yet, so the photo starts the flow at the provider list instead.
            + " {type: 'button', label: 'Take photo', on: ['core.Match', ['bloks.GetState', 'credential_id'],"
            + "  ['array.Make', ['core.Pattern', '', {fn: ['bloks.Navigate', 'indopay_p_provider_list']}]],"
            + "  ['core.Default', {fn: ['core.TakeLast', ['bloks.SetState', 'image_name', 'id.jpg'], ['bloks.SetState', 'image_type', 'ID'],"
            + "  ['bloks.CapturePhoto', 'id.jpg'], ['bloks.Action', 'store_kyc_image', ['array.Make', 'image_name', 'image_type', 'credential_id'],"
            + "   ['map.Make', ['array.Make', 'on_success'], ['array.Make', {fn: ['bloks.Navigate', 'indopay_p_capture_selfie']}]]]]}]]}]},"
            + "indopay_p_capture_selfie: {items: [{type: 'text', title: true, text: 'Take a selfie holding your ID card'},"
            + " {type: 'input', key: 'mother_maiden_name', hint: 'Mother\u2019s maiden name'}, {type: 'error'},"
            + " {type: 'button', label: 'Take selfie', on: ['core.TakeLast', ['bloks.SetState', 'image_name', 'selfie.jpg'], ['bloks.SetState', 'image_type', 'SELFIE_ID'],"
            + "  ['bloks.CapturePhoto', 'selfie.jpg'], ['bloks.Action', 'store_kyc_image',"
            + "   ['array.Make', 'image_name', 'image_type', 'credential_id', 'provider', 'mother_maiden_name'],"
            + "   ['map.Make', ['array.Make', 'on_success'], ['array.Make', {fn: ['bloks.Navigate', 'indopay_p_done']}]]]]}]},"
            + "indopay_p_done: {items: [{type: 'text', title: true, text: 'Your wallet is ready'},"
            + " {type: 'button', label: 'Done', on: ['bloks.Finish']}]}"
            + "}}";
}
